/*
 * Maps a tip init response to TipInitInfo by handing the complete response to
 * TipMapper.mapTipResponse, with no other work done here.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.TipInitInfo
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.TipMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.TipInitResponse

internal object TipInitResponseMapper : (TipInitResponse) -> TipInitInfo {
    override fun invoke(response: TipInitResponse): TipInitInfo = TipMapper.mapTipResponse(response)
}
