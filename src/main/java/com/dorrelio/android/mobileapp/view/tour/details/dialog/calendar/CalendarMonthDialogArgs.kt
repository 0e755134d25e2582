/*
 * Packs and unpacks the four arguments of the calendar month dialog: a tour, a city name, the
 * calendar init data and an optional date. toBundle and toSavedStateHandle write each field under
 * a fixed string key, and fromBundle and fromSavedStateHandle read the same keys back, so whatever
 * one side writes its pair can read. For each object field the writer picks Parcelable when the
 * field's class implements it and Serializable otherwise. The readers check the keys in the fixed
 * order tour, cityName, initData, date, and throw on the first one that is missing or wrongly
 * null.
 */
package com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import java.io.Serializable
import org.joda.time.DateTime

/**
 * Holds the dialog arguments; tour, cityName and initData must be non-null, while date may be null
 * but its key must still be present when the arguments are read back.
 */
data class CalendarMonthDialogArgs(
        val tour: BaseListTour,
        val cityName: String,
        val initData: MonthCalendarInitData,
        val date: DateTime?
) : NavArgs {
    /**
     * Builds a fresh Bundle from the four fields; the readers expect exactly these keys, so
     * renaming one here without the matching read in fromBundle makes that argument count as
     * missing.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage call is chosen from the class, not the instance: if BaseListTour implements
        // Parcelable the tour goes in with putParcelable, otherwise through putSerializable.
        if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
            result.putParcelable("tour", this.tour as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
            result.putSerializable("tour", this.tour as Serializable)
        } else {
            throw UnsupportedOperationException(BaseListTour::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("cityName", this.cityName)
        // MonthCalendarInitData is Parcelable through @Parcelize, so this branch takes
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
            result.putParcelable("initData", this.initData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
            result.putSerializable("initData", this.initData as Serializable)
        } else {
            throw UnsupportedOperationException(MonthCalendarInitData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Joda's DateTime implements Serializable and not Parcelable, so date is written with
        // putSerializable; the nullable cast lets a null date be stored as a present key holding
        // null rather than being left out.
        if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
            result.putParcelable("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
            result.putSerializable("date", this.date as Serializable?)
        } else {
            throw UnsupportedOperationException(DateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, using the same keys so fromSavedStateHandle can
     * read the handle back; a null date is likewise set as a present key holding null.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
            result.set("tour", this.tour as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
            result.set("tour", this.tour as Serializable)
        } else {
            throw UnsupportedOperationException(BaseListTour::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.set("cityName", this.cityName)
        if (Parcelable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
            result.set("initData", this.initData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
            result.set("initData", this.initData as Serializable)
        } else {
            throw UnsupportedOperationException(MonthCalendarInitData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
            result.set("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
            result.set("date", this.date as Serializable?)
        } else {
            throw UnsupportedOperationException(DateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarMonthDialogArgs {
            // Points the bundle at this class's class loader before any value is read, so app
            // classes stored as Parcelable or Serializable can be found when the bundle is
            // unmarshalled.
            bundle.classLoader = CalendarMonthDialogArgs::class.java.classLoader
            // Each argument is checked in turn: first that its key exists, then that its value is
            // non-null where required; a missing key and a key holding null give different
            // messages.
            if (bundle.containsKey("tour")) {
                var tour: BaseListTour?
                if (!Parcelable::class.java.isAssignableFrom(BaseListTour::class.java) && !Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
                    throw UnsupportedOperationException(BaseListTour::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The raw value is cast to BaseListTour?, so a key holding an object of
                    // another type fails here with a ClassCastException instead of an
                    // IllegalArgumentException.
                    tour = bundle["tour"] as BaseListTour?
                    if (tour == null) {
                        throw IllegalArgumentException("Argument \"tour\" is marked as non-null but was passed a null value.")
                    } else if (bundle.containsKey("cityName")) {
                        val cityName = bundle.getString("cityName")
                        if (cityName == null) {
                            throw IllegalArgumentException("Argument \"cityName\" is marked as non-null but was passed a null value.")
                        } else if (bundle.containsKey("initData")) {
                            if (!Parcelable::class.java.isAssignableFrom(MonthCalendarInitData::class.java) && !Serializable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
                                throw UnsupportedOperationException(MonthCalendarInitData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            } else {
                                val initData = bundle["initData"] as MonthCalendarInitData?
                                if (initData == null) {
                                    throw IllegalArgumentException("Argument \"initData\" is marked as non-null but was passed a null value.")
                                } else if (bundle.containsKey("date")) {
                                    if (!Parcelable::class.java.isAssignableFrom(DateTime::class.java) && !Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
                                        throw UnsupportedOperationException(DateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                    } else {
                                        // date is the only argument allowed to be null. Example:
                                        // args built with date = null go through toBundle as a
                                        // "date" key holding null, containsKey is true, and the
                                        // result has date null.
                                        val date: DateTime? = bundle["date"] as DateTime?
                                        return CalendarMonthDialogArgs(tour, cityName, initData, date)
                                    }
                                } else {
                                    // A bundle with no "date" key at all is rejected even though
                                    // the field is nullable, so writers must always put the key.
                                    // Because the checks run in order, a bundle missing both
                                    // cityName and date reports only cityName.
                                    throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
                                }
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"initData\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"cityName\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"tour\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * Same checks and order as fromBundle, but read from a SavedStateHandle, where contains
         * tells a missing key apart from a key holding null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CalendarMonthDialogArgs {
            var date: DateTime?
            if (savedStateHandle.contains("tour")) {
                var tour: BaseListTour?
                if (!Parcelable::class.java.isAssignableFrom(BaseListTour::class.java) && !Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
                    throw UnsupportedOperationException(BaseListTour::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    tour = savedStateHandle["tour"]
                    if (tour == null) {
                        throw IllegalArgumentException("Argument \"tour\" is marked as non-null but was passed a null value")
                    } else if (savedStateHandle.contains("cityName")) {
                        val cityName: String? = savedStateHandle["cityName"]
                        if (cityName == null) {
                            throw IllegalArgumentException("Argument \"cityName\" is marked as non-null but was passed a null value")
                        } else if (savedStateHandle.contains("initData")) {
                            if (!Parcelable::class.java.isAssignableFrom(MonthCalendarInitData::class.java) && !Serializable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
                                throw UnsupportedOperationException(MonthCalendarInitData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            } else {
                                val initData: MonthCalendarInitData? = savedStateHandle["initData"]
                                if (initData == null) {
                                    throw IllegalArgumentException("Argument \"initData\" is marked as non-null but was passed a null value")
                                } else if (savedStateHandle.contains("date")) {
                                    if (!Parcelable::class.java.isAssignableFrom(DateTime::class.java) && !Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
                                        throw UnsupportedOperationException(DateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                                    } else {
                                        // A present "date" key holding null yields a null date,
                                        // matching what toSavedStateHandle writes for a null
                                        // field.
                                        date = savedStateHandle["date"]
                                        return CalendarMonthDialogArgs(tour, cityName, initData, date)
                                    }
                                } else {
                                    throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
                                }
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"initData\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"cityName\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"tour\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
