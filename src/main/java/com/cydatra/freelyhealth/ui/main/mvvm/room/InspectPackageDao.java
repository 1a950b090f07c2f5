/*
 * Declares inserts, deletes, updates and reads for the stored packages. Reads return either a
 * plain list, which Room refuses on the main thread by default, or LiveData that re-queries
 * whenever the table changes.
 */
package com.cydatra.freelyhealth.ui.main.mvvm.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cydatra.freelyhealth.model.InspectPackage;

import java.util.List;

/**
 * The check-up and service packages of the home tab, kept in Room. A pattern is passed to LIKE as
 * it is.
 */
@Dao
public interface InspectPackageDao {
    /**
     * Uses the default conflict strategy, so a package whose _id is already stored aborts the
     * call.
     */
    @Insert
    void insertInspectPackages(InspectPackage... inspectPackages);

    @Delete
    void deleteInspectPackage(InspectPackage... inspectPackages);

    @Update
    void updateInspectPackage(InspectPackage... inspectPackages);

    @Query("DELETE FROM   inspectpackage")
    void deleteAllInspectPackage();

    /**
     * ID resolves to the text id column, because SQLite names are case-insensitive, so rows sort
     * as strings: in DESC order "9" comes before "10". The later queries order by the integer _id
     * instead.
     */
    @Query("SELECT * FROM inspectpackage ORDER BY ID DESC")
    List<InspectPackage> getAllInspectPackage();

    @Query("SELECT * FROM inspectpackage ORDER BY _ID DESC")
    LiveData<List<InspectPackage>> getAllInspectPackagesLive();

    @Query("SELECT * FROM inspectpackage ORDER BY _ID DESC")
    List<InspectPackage> getAllInspectPackages();

    /**
     * Without % or _ in the pattern, LIKE matches the whole value only, ignoring ASCII case; "12"
     * finds goodsid "12" but not "123".
     */
    @Query("SELECT * FROM inspectpackage WHERE goodsid LIKE :pattern ORDER BY _ID DESC")
    List<InspectPackage> findInspectPackageWithGoodsID(String pattern);

    @Query("SELECT * FROM inspectpackage WHERE type LIKE :pattern ORDER BY _ID DESC")
    LiveData<List<InspectPackage>> findInspectPackageWithType(String pattern);
}
