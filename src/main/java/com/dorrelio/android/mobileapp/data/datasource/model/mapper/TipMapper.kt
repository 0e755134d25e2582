/*
 * Builds TipInitInfo from a nullable tip-init response by defaulting missing suggestions and
 * person count instead of failing, and hands the provider part to ProviderMapper.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.SuggestedGroup
import com.dorrelio.android.mobileapp.data.datasource.model.TipInitInfo
import com.dorrelio.android.mobileapp.data.datasource.model.response.TipInitResponse

object TipMapper {

    fun mapTipResponse(tipInitResponse: TipInitResponse?): TipInitInfo {
        // A null response, data or suggested list gives an empty group list, and null fields
        // inside each group become empty strings or 0.0.
        val suggestedGroups = tipInitResponse?.data?.suggested?.map {
            SuggestedGroup(
                it.name ?: "", it.title ?: "", it.description ?: "", it.amount ?: 0.0
            )
        } ?: emptyList()
        val providerInfo = ProviderMapper.mapToProviderInfo(tipInitResponse?.data?.provider)
        val personCount = tipInitResponse?.data?.persons ?: 0

        return TipInitInfo(suggestedGroups, providerInfo, personCount)
    }

}
