package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.response.AnalyticsCancelBookResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.AuthResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingDetailsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditDatesResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditInfoResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditReservationsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditTimesResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.CancelBookResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatMessagesResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.EphemeralResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxNoShowResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxReviewResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.MessageResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.MessagesCountResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentIntentResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentPdfResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.ProfileResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.RunningTourBookingResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TipInitResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourAvailableReserveResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourNearbyFiltersResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourNearbyResponse

// Joins each response to its mapper in this folder, for RemoteStorage's `it.toDomain()`.

internal fun AuthResponse.toDomain() = LoginResponseMapper(this).first
internal val AuthResponse.token get() = RefreshTokenResponseMapper(this).second
internal fun ProfileResponse.toDomain() = ProfileResponseMapper(this)
internal fun BookingsResponse.toDomain() = BookingsMapper(this)
internal fun ChatsResponse.toDomain() = ChatsListMapper(this)
/**
 * The three inbox response types each have their own mapper, so a change to one inbox shape does
 * not reach the others.
 */
internal fun InboxResponse.toDomain() = InboxListMapper(this)
internal fun InboxNoShowResponse.toDomain() = InboxNoShowMapper(this)
internal fun InboxReviewResponse.toDomain() = InboxReviewResponseMapper(this)
internal fun ChatMessagesResponse.toDomain() = ChatMessagesResponseMapper(this)
internal fun MessageResponse.toDomain() = MessageResponseMapper(this)
/**
 * This line returns the extractor's result just as the mapper lines return theirs.
 */
internal fun MessagesCountResponse.toDomain() = MessagesCountExtractor(this)
internal fun BookingDetailsResponse.toDomain() = BookingDetailsMapper(this)
/**
 * The mapper name does not follow the response name here (EditInfo goes to EditData), so trace by
 * receiver type rather than by name.
 */
internal fun BookingEditInfoResponse.toDomain() = BookingEditDataMapper(this)
internal fun BookingEditDatesResponse.toDomain() = BookingEditDatesMapper(this)
internal fun BookingEditTimesResponse.toDomain() = BookingEditTimesMapper(this)
internal fun BookingEditReservationsResponse.toDomain() = BookingEditReservationsMapper(this)
/**
 * RunningTourBookingResponse maps through RunningBookingResponseMapper.
 */
internal fun RunningTourBookingResponse.toDomain() = RunningBookingResponseMapper(this)
internal fun PaymentsResponse.toDomain() = PaymentsResponseMapper(this)
internal fun PaymentPdfResponse.toDomain() = PaymentPdfExtractor(this)
/**
 * CancelBookResponse goes to CancellationInfoMapper, while the next line sends
 * AnalyticsCancelBookResponse to CancelBookMapper. Check the receiver before editing either one.
 */
internal fun CancelBookResponse.toDomain() = CancellationInfoMapper(this)
internal fun AnalyticsCancelBookResponse.toDomain() = CancelBookMapper(this)
internal fun TipInitResponse.toDomain() = TipInitResponseMapper(this)
internal fun EphemeralResponse.toDomain() = EphemeralTokenExtractor(this)
/**
 * PaymentIntentResponse maps through CompleteTipPaymentMapper, a name that does not echo the
 * response.
 */
internal fun PaymentIntentResponse.toDomain() = CompleteTipPaymentMapper(this)
/**
 * The word order differs from the response name: TourAvailableReserve goes to
 * AvailableTourReserveMapper.
 */
internal fun TourAvailableReserveResponse.toDomain() = AvailableTourReserveMapper(this)
internal fun TourNearbyResponse.toDomain() = TourNearbyResponseMapper(this)
internal fun TourNearbyFiltersResponse.toDomain() = NearbyFiltersResponseMapper(this)
