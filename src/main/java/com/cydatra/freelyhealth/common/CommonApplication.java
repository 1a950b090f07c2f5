package com.cydatra.freelyhealth.common;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.cydatra.freelyhealth.retrofit_ui.ActivityUtil;
import com.cydatra.freelyhealth.utils.greendao.DaoManager;
import com.cydatra.medicallib.common.CommonLibApplication;

/**
 * The application: keeps its context for the code that has none at hand (CommonLibApplication keeps
 * it for the library), and sets up at start what the screens then use: the local database
 * (greenDAO), image loading (Fresco) and analytics (Umeng).
 */
public class CommonApplication extends CommonLibApplication {
    private static final String UMENG_APPKEY = "stand-in-umeng-appkey";
    private static final String UMENG_CHANNEL = "freelyhealth";

    private static Context context;

    public static Context getCommonApplicationContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ActivityUtil.register(this);

        DaoManager.getInstance().init(this);
        initFresco();

        // Registers the key only: nothing is collected or sent before the user agrees. The
        // screens report their pages themselves (onPageStart/onPageEnd).
        UMConfigure.preInit(this, UMENG_APPKEY, UMENG_CHANNEL);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    /**
     * Fresco decodes and transcodes in Java, on heap buffers: no native library is loaded.
     */
    private void initFresco() {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setDownsampleEnabled(true);
        builder.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(this, builder.build(), null, false);
    }
}
