package com.cydatra.freelyhealth.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: starts the stand-in server (stubs/), then launches the manifest's launcher
 * activity under the app's Application in Robolectric, the app's host here, with the server
 * setting pointing at it; lets the main looper run until the home tab's first replies are shown,
 * prints the texts the screen shows and writes a PNG of it (target/start.png).
 * Usage: Start [port]   (run by `mvn -B -q test-compile exec:exec@start`)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class Start {

    public static void main(String[] args) throws IOException {
        int port = StandInServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + StandInServer.baseUrl() + " (port " + port + ")");
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        StandInServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        StandIn.server();
        Activity home = StandIn.home();
        View greeting = home.findViewById(R.id.greetings_tv);
        StandIn.until("the home tab's first replies", () -> greeting.isShown()
                && ((android.widget.TextView) greeting).getText().length() > 0);
        // the banners' and tiles' pictures come from the server through Fresco
        StandIn.until("the home tab's pictures", () -> StandIn.picturesShown(home.findViewById(R.id.topViewpager)));
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Fresco fades a picture in over the draws that follow its arrival, and the host draws no
        // frames: a first draw starts the fade-in, the one a second later shows it done
        screen.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println(home.getClass().getName() + " shows:");
        for (String text : StandIn.texts(screen)) {
            System.out.println("  " + text);
        }
        bitmap.eraseColor(0);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
