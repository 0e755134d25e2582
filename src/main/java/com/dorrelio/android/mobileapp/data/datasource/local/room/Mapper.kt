/*
 * Converts between network or domain models and Room entities in both directions. Nullable
 * response fields are replaced with zero, empty-string or empty-list defaults. Tour entities keep
 * pricing as a Gson JSON string, which is parsed back when a Tour is rebuilt. Entities bound for
 * the recently viewed and favorite tables are stamped with the clock time at the moment of
 * mapping.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room

import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CityEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CurrencyEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.FavoriteTourEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.NationalityEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.RecentlyViewedCityEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.RecentlyViewedTourEntity
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.UserEntity
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.data.datasource.model.Pricing
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.datasource.model.response.BaseCity
import com.dorrelio.android.mobileapp.data.datasource.model.response.Currency
import com.google.gson.Gson

object Mapper {

    fun mapToNationalityEntity(key: String, value: String): NationalityEntity{
        return NationalityEntity(
            key = key,
            localizedNationality = value
        )
    }

    /**
     * Null fields in the response become "" or 0.0, so a currency with no rate is stored with rate
     * 0.0 rather than rejected.
     */
    fun mapToCurrencyEntity(currency: Currency): CurrencyEntity{
        return CurrencyEntity(
            code = currency.code ?: "",
            rate = currency.rate ?: 0.0,
            sign = currency.sign ?: "",
            title = currency.title ?: ""
        )
    }

    /**
     * Joins two rows: the id and view time come from the recently viewed record, while the name
     * and country come from the matching city row.
     */
    fun mapToCity(entity: RecentlyViewedCityEntity, cityEntity: CityEntity): City {
        return City(entity.cityId, cityEntity.name, cityEntity.country, entity.viewedDay)
    }

    /**
     * A CityEntity carries no view time, so the fourth argument is filled with Long.MAX_VALUE.
     */
    fun mapToCity(entity: CityEntity): City {
        return City(entity.cityId, entity.name, entity.country, Long.MAX_VALUE)
    }

    /**
     * Each missing response field is replaced, for example a null cityId becomes 0 and a null name
     * becomes "".
     */
    fun mapToCityEntity(baseCity: BaseCity): CityEntity {
        return CityEntity(
            cityId = baseCity.cityId ?: 0,
            name = baseCity.cityName ?: "",
            localName = baseCity.secondCityName ?: "",
            country = baseCity.countryName ?: "",
            image = baseCity.cityImage ?: "",
            linkName = baseCity.linkName ?: "",
        )
    }

    /**
     * Only the id is kept from the City; viewedDay is the current epoch milliseconds, taken when
     * this mapper runs rather than copied from the City.
     */
    fun mapToRecentlyViewedCityEntity(city: City): RecentlyViewedCityEntity {
        return RecentlyViewedCityEntity(
            cityId = city.id,
            viewedDay = System.currentTimeMillis()
        )
    }

    /**
     * Arguments before startTime are positional and must follow the Tour constructor's parameter
     * order. The entity's viewedTime is not carried into the Tour.
     */
    fun mapToTour(entity: RecentlyViewedTourEntity): Tour {
        return Tour(
            entity.id,
            entity.score,
            entity.reviewsCount,
            entity.name,
            entity.type,
            entity.coordinates,
            entity.price,
            Gson().fromJson(entity.pricing, Pricing::class.java),
            entity.providerId,
            entity.providerLogo,
            entity.providerName,
            entity.featured,
            entity.languages,
            entity.weekdays,
            entity.length,
            entity.tourLengthFormatted,
            entity.thumbBig,
            entity.rec,
            startTime = entity.startTime,
            cityId = entity.cityId
        )
    }


    /**
     * Pricing is serialized to JSON here, and mapToTour parses it back with Pricing::class.java.
     */
    fun mapToRecentlyViewedTourEntity(tour: Tour): RecentlyViewedTourEntity {
        return RecentlyViewedTourEntity(
            id = tour.id,
            viewedTime = System.currentTimeMillis(),
            featured = tour.featured,
            languages = tour.languages,
            pricing = Gson().toJson(tour.pricing),
            name = tour.name,
            weekdays = tour.weekdays,
            score = tour.score,
            length = tour.length,
            tourLengthFormatted = tour.tourLengthFormatted,
            thumbBig = tour.thumbBig,
            type = tour.type,
            coordinates = tour.coordinates,
            providerName = tour.providerName,
            price = tour.price,
            providerLogo = tour.providerLogo,
            providerId = tour.providerId,
            rec = tour.rec,
            reviewsCount = tour.reviewsCount,
            cityId = tour.cityId,
            startTime = tour.startTime
        )
    }


    /**
     * No city id is passed to or read from the favorite entity in this mapping, so every Tour
     * rebuilt from a favorite gets cityId -1L.
     */
    fun mapToTour(entity: FavoriteTourEntity): Tour {
        return Tour(
            entity.id,
            entity.score,
            entity.reviewsCount,
            entity.name,
            entity.type,
            entity.coordinates,
            entity.price,
            Gson().fromJson(entity.pricing, Pricing::class.java),
            entity.providerId,
            entity.providerLogo,
            entity.providerName,
            entity.featured,
            entity.languages,
            entity.weekdays,
            entity.length,
            entity.tourLengthFormatted,
            entity.thumbBig,
            entity.rec,
            startTime = entity.startTime,
            cityId = -1L
        )
    }


    /**
     * Unlike the recently viewed mapping, no cityId is passed. viewedTime records the moment of
     * mapping.
     */
    fun mapToFavoriteTourEntity(tour: BaseListTour): FavoriteTourEntity {
        return FavoriteTourEntity(
            id = tour.id,
            viewedTime = System.currentTimeMillis(),
            featured = tour.featured,
            languages = tour.languages,
            pricing = Gson().toJson(tour.pricing),
            name = tour.name,
            weekdays = tour.weekdays,
            score = tour.score,
            length = tour.length,
            tourLengthFormatted = tour.tourLengthFormatted,
            thumbBig = tour.thumbBig,
            type = tour.type,
            providerName = tour.providerName,
            price = tour.price,
            providerLogo = tour.providerLogo,
            rec = tour.rec,
            providerId = tour.providerId,
            coordinates = tour.coordinates,
            reviewsCount = tour.reviewsCount,
            startTime = tour.startTime
        )
    }


    /**
     * Positional arguments must match the UserEntity constructor order: id, names, email, nation,
     * gender, birth date, phone, avatar, then social networks.
     */
    fun mapToUserEntity(data: Profile): UserEntity{
        return UserEntity(
            data.userId,
            data.firstName,
            data.lastName,
            data.email,
            data.nation,
            data.gender,
            data.dateOfBirth,
            data.phone,
            data.avatarUrl,
            data.socialNetworks,
        )
    }


    /**
     * A null entity still yields a Profile, with 0 for userId and dateOfBirth, "" for the text
     * fields and a new empty list. toMutableList always creates a new list, so edits to the
     * Profile's social networks do not touch the entity's list.
     */
    fun mapToUserData(data: UserEntity?): Profile{
        return Profile(
            data?.userId ?: 0,
            data?.firstName ?: "",
            data?.lastName ?: "",
            data?.email ?: "",
            data?.nation ?: "",
            data?.gender ?: "",
            data?.dateOfBirth ?: 0,
            data?.phone ?: "",
            data?.avatarUrl ?: "",
            data?.socialNetworks?.toMutableList() ?: mutableListOf()
        )
    }

}
