/*
 * Holds one process-wide database file, main_room.db, with the two tables at schema version 1, and
 * hands out its DAOs. Callers obtain it through getInstance rather than building it themselves; no
 * migration is added to the builder.
 */
package com.cydatra.freelyhealth.ui.main.mvvm.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cydatra.freelyhealth.model.ForumBanner;
import com.cydatra.freelyhealth.model.InspectPackage;

/**
 * The home tab's Room database: packages and banners, so the tab shows what it last fetched
 * before the network answers.
 */
@Database(entities = {InspectPackage.class, ForumBanner.class}, version = 1, exportSchema = false)
public abstract class MainDatabase extends RoomDatabase {
    // volatile so a thread that reads it outside the lock sees a fully built instance.
    private static volatile MainDatabase instance;

    public abstract InspectPackageDao inspectPackageDao();

    public abstract ForumBannerDao forumBannerDao();

    public static MainDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MainDatabase.class) {
                if (instance == null) {
                    // The second null check stops two threads that both passed the first check
                    // from building two databases. The application context keeps the singleton
                    // from holding an activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), MainDatabase.class, "main_room.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
