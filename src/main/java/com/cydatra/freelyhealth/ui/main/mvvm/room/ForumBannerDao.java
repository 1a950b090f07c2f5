package com.cydatra.freelyhealth.ui.main.mvvm.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cydatra.freelyhealth.model.ForumBanner;

import java.util.List;

/**
 * The home tab's banners, kept in Room by their server id: a banner fetched again replaces the
 * stored one.
 */
@Dao
public interface ForumBannerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBanners(ForumBanner... banners);

    @Update
    void updateBanners(ForumBanner... banners);

    @Delete
    void deleteBanners(ForumBanner... banners);

    @Query("DELETE FROM forumbanner")
    void deleteAllBanners();

    @Query("SELECT * FROM forumbanner")
    LiveData<List<ForumBanner>> getAllForumBannerLive();
}
