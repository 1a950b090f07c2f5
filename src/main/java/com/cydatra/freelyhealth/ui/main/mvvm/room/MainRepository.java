/*
 * Wraps the two DAOs of the shared database. Reads return the DAOs' LiveData directly, and writes
 * go to one background thread that runs them in submission order. Every repository instance uses
 * the same database singleton and the same writer thread.
 */
package com.cydatra.freelyhealth.ui.main.mvvm.room;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cydatra.freelyhealth.model.ForumBanner;
import com.cydatra.freelyhealth.model.InspectPackage;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The home tab's stored packages and banners: reads are LiveData that follow every change, writes
 * run one after another off the main thread (Room refuses them there).
 */
public class MainRepository {
    /**
     * Static, so writes from every repository instance queue on one thread: deleteAllBanners
     * followed by insertBanners always leaves the new banners stored.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();
    private final InspectPackageDao inspectPackageDao;
    private final ForumBannerDao forumBannerDao;

    public MainRepository(Context context) {
        MainDatabase database = MainDatabase.getInstance(context);
        inspectPackageDao = database.inspectPackageDao();
        forumBannerDao = database.forumBannerDao();
    }

    public LiveData<List<ForumBanner>> getAllForumBannerLive() {
        return forumBannerDao.getAllForumBannerLive();
    }

    /**
     * Packages of one type: "1" inspection, "0" pre-check.
     */
    public LiveData<List<InspectPackage>> findInspectPackageWithType(String type) {
        // Passed to LIKE unchanged, so "1" matches only a type of exactly "1", not "10".
        return inspectPackageDao.findInspectPackageWithType(type);
    }

    public void insertInspectPackages(final InspectPackage... inspectPackages) {
        // Returns at once; an exception from the insert, such as a duplicate _id, is raised on the
        // writer thread and not reported to the caller.
        WRITER.execute(() -> inspectPackageDao.insertInspectPackages(inspectPackages));
    }

    public void insertBanners(final ForumBanner... banners) {
        WRITER.execute(() -> forumBannerDao.insertBanners(banners));
    }

    public void updateBanners(final ForumBanner... banners) {
        WRITER.execute(() -> forumBannerDao.updateBanners(banners));
    }

    public void deleteBanners(final ForumBanner... banners) {
        WRITER.execute(() -> forumBannerDao.deleteBanners(banners));
    }

    public void deleteAllBanners() {
        WRITER.execute(forumBannerDao::deleteAllBanners);
    }
}
