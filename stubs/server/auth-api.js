// Stand-in for the app's backend (the real server can't be had): the auth/account API of
// data/auth/remote/DorrelioApi.kt, answered from the in-memory state in state.js.
'use strict';
const X = require('./state');
const { S, data, cfg, fail, need, int, EMAIL, tourById, providerById, cityById, getEvent, eventPhase, placesLeft, availability,
    openTimes, tourItem, img, localized, parseTime, fmtTime, isDate, addDays, today, money, sec } = X;

const SOCIAL = ['facebook', 'google', 'apple'];
const splitList = v => String(v || '').split(',').map(s => s.trim()).filter(Boolean);
const evOf = b => S.eventsById.get(b.eventId);

function userJson(u) {
    return { id: u.id, user_id: u.id, userId: u.id, first_name: u.first_name, firstName: u.first_name, last_name: u.last_name,
        lastName: u.last_name, email: u.email, nation: u.nation, gender: u.gender, date_of_birth: u.date_of_birth, dateOfBirth: u.date_of_birth,
        avatar_url: u.avatar, avatarUrl: u.avatar, phone: u.phone, social_types: u.social, socialTypes: u.social };
}
function authData(u, p) {
    device(u, p);
    const t = X.issueToken(u), ttl = Math.round(cfg.tokenTtl / 1000);
    return { data: { token: { access_token: t.token, accessToken: t.token, token_type: 'Bearer', expires_in: ttl, expiresIn: ttl }, user: userJson(u) } };
}
function device(u, p) {
    for (const k of ['fcm_token', 'device_token', 'device_model', 'device_os', 'app_version']) if (p[k] !== undefined) u.device[k] = p[k];
}
const password = (p, key = 'password') => {
    if (String(p[key] || '').length < 6) fail('The password must be at least 6 characters');
    return p[key];
};
const myBooking = (c, ref) => S.bookings.find(b => b.ref === ref && b.userId === c.user.id) || fail('Booking not found');
const myBookingById = (c, id) => S.bookings.find(b => b.id === +id && b.userId === c.user.id) || fail('Booking not found');
// The cancel pair takes a ref only; a signed-in caller may only touch own bookings
const refBooking = c => S.bookings.find(b => b.ref === c.params.ref && (!c.user || b.userId === c.user.id)) || fail('Booking not found');

function bookingShort(b, c) {
    const t = tourById(b.tourId), p = providerById(t.provider), ev = evOf(b);
    return { booking_id: b.id, booking_ref: b.ref, tour_picture: img(c.base, `tour-${t.id}`), provider_picture: img(c.base, `provider-${p.id}`),
        tour_type: t.type, tour_name: localized(t, 'name', c.locale), provider_name: p.name, tour_date: ev.date, tour_start_time: fmtTime(ev.min),
        tour_language: b.language, booking_status: b.status, event_id: ev.id, tour_review_available: X.canReview(b), tour_tip_available: X.canTip(b) };
}
const changeAllowed = b => b.status === 0 && eventPhase(evOf(b)) === 'upcoming' && evOf(b).start - Date.now() > cfg.freeCancelMs;
function cancelCheck(b) {
    if (b.status !== 0) fail('This booking is already cancelled');
    if (eventPhase(evOf(b)) !== 'upcoming') fail('The tour has already started');
    return evOf(b).start - Date.now() < cfg.freeCancelMs;
}

function msgJson(m, viewer) {
    const b = S.bookings.find(x => x.id === m.bookingId), u = X.userOfBooking(b), p = providerById(tourById(b.tourId).provider);
    const own = m.from === 'customer';
    return { id: m.id, booking_id: m.bookingId, is_own: own && viewer === 'customer', user_logo: own ? (u && u.avatar) || '' : img(m.base || '', `guide-${p.id}`),
        user_name: own ? (u ? u.first_name : b.fname) : p.guide, message: m.text, created_at: m.created, updated_at: m.updated };
}
function addMessage(b, from, text, base) {
    const m = { id: X.nextId('message'), bookingId: b.id, from, text: String(text).trim(), created: sec(Date.now()), updated: sec(Date.now()),
        read: from === 'customer', base };
    S.messages.push(m);
    return m;
}
const conversationOpen = b => b.status === 0 && !b.left;
const socketUser = (b, from) => {
    const u = X.userOfBooking(b), p = providerById(tourById(b.tourId).provider);
    return from === 'customer' ? { type: 'customer', id: b.userId, name: u ? u.first_name : b.fname, logo: (u && u.avatar) || '' }
        : { type: 'guide', id: p.id, name: p.guide, logo: '' };
};

function editSlot(c, needRef) {
    const p = c.params, t = tourById(p.tourId) || fail('Tour not found'), lang = X.langName(p.languageId);
    if (!lang || !t.languages.includes(lang)) fail('This language is not offered for the tour');
    if (!isDate(p.date)) fail('The date must be yyyy-MM-dd');
    const b = needRef ? myBooking(c, p.ref) : null;
    if (b && b.tourId !== t.id) fail('The booking is for another tour');
    return { t, lang, b };
}
function nearby(c) {
    const p = c.params, here = X.coordsOf(p.coord);
    if (here.length !== 2 || here.some(isNaN) || Math.abs(here[0]) > 90 || Math.abs(here[1]) > 180) fail('coord must be "lat,lng"');
    const radius = Math.min(Math.max(int(p.radius) || 10, 1), 1000);
    const langs = splitList(p.language), cats = splitList(p.category);
    const pMin = isNaN(int(p.price_min)) ? 0 : int(p.price_min), pMax = isNaN(int(p.price_max)) ? Infinity : int(p.price_max);
    const fits = t => (!langs.length || langs.includes('any') || t.languages.some(l => langs.includes(l)))
        && (!cats.length || cats.includes('any') || cats.includes(t.category)) && t.price >= pMin && t.price <= pMax;
    const posOf = ev => (ev.position ? [ev.position.latitude, ev.position.longitude] : X.coordsOf(tourById(ev.tourId).coordinates));
    const tours = data.tours.filter(t => t.active === 1).map(t => ({ t, km: X.haversine(here, X.coordsOf(t.coordinates)) }))
        .filter(x => x.km <= radius).sort((a, b) => a.km - b.km);
    const lives = [...S.events.values()].filter(ev => eventPhase(ev) === 'live' && X.haversine(here, posOf(ev)) <= radius);
    if (!tours.length && !lives.length) fail('There are no tours near you yet', 1);
    const regular = tours.filter(x => fits(x.t)), live = lives.filter(ev => fits(tourById(ev.tourId)));
    if (!regular.length && !live.length) fail('No tours near you match the filter', 2);
    return { data: {
        data: regular.map(({ t }) => Object.assign(tourItem(t, c.base, c.locale),
            { availability_status: t.languages.some(l => openTimes(t, today(), l).length) ? 1 : 0 })),
        live_tours: live.map(ev => {
            const mine = c.user && S.bookings.find(b => b.eventId === ev.id && b.userId === c.user.id && b.status === 0);
            return Object.assign(tourItem(tourById(ev.tourId), c.base, c.locale), { coordinates: posOf(ev).join(','), availability_status: 2,
                ref: mine ? mine.ref : null, start_time: fmtTime(ev.min),
                event: { event_id: ev.id, tour_length_left_sec: Math.max(0, Math.floor((ev.end - Date.now()) / 1000)), language: ev.language } });
        }),
        radius: { min: 1, max: 50, current: radius } } };
}
function inboxCard(c, b) {
    const t = tourById(b.tourId), p = providerById(t.provider), ev = evOf(b);
    return { booking_id: b.id, ref: b.ref, tour_date: ev.date, tour_start_time: fmtTime(ev.min), provider_name: p.name,
        provider_logo: img(c.base, `provider-${p.id}`), tour_thumb_big: img(c.base, `tour-${t.id}`), tour_name: localized(t, 'name', c.locale),
        type: X.bookingType(b) };
}
function tipBooking(c) {
    const b = myBooking(c, c.path.ref);
    if (!X.canTip(b)) fail('Tips can be given once the tour has started');
    return b;
}
function socialLogin(c) {
    const p = c.params;
    if (!SOCIAL.includes(p.socialType)) fail('Unknown social network');
    need(p.token, 'The sign-in token is missing');
    if (!EMAIL.test(p.email || '')) fail('Please tell us your e-mail', 2);
    let u = X.userByEmail(p.email);
    if (u && !u.social.includes(p.socialType)) {
        if (p.password != null) {
            if (!u.password || u.password !== p.password) fail('The password is not correct');
        } else if (p.code != null) {
            if (!u.code || u.code.code !== String(p.code).trim() || u.code.expires < Date.now()) fail('The code is not correct or has expired');
            delete u.code;
        } else {
            fail('This e-mail already has an account: confirm with its password or a code we e-mail you', 3);
        }
        u.social.push(p.socialType);
        u.active = true;
    }
    if (!u) {
        const born = /^\d+$/.test(p.birthday || '') ? +p.birthday : sec(Date.parse(p.birthday || '') || 0);
        u = X.addUser({ email: p.email, first_name: p.first_name, last_name: p.last_name, gender: p.gender, nation: p.nation,
            phone: p.phone, date_of_birth: born });
        u.avatar = p.social_avatar_url || '';
        u.social.push(p.socialType);
        u.active = true;
    }
    return authData(u, p);
}

module.exports = [
    ['POST', 'auth/login', 'new', c => {
        const p = c.params, u = X.userByEmail(need(p.email, 'Please enter your e-mail'));
        need(p.password, 'Please enter your password');
        if (u && !u.password && !u.active) fail('Please activate your account with the link we e-mailed you');
        if (!u || u.password !== p.password) fail('These credentials do not match our records');
        return authData(u, p);
    }],
    ['POST', 'auth/signup', 'new', c => {
        const p = c.params;
        need(p.first_name, 'Please enter your name');
        if (!EMAIL.test(p.email || '')) fail('Please enter a valid e-mail');
        password(p);
        if (X.userByEmail(p.email)) fail('The e-mail has already been taken');
        const u = X.addUser({ email: p.email, password: p.password, first_name: p.first_name.trim() });
        return authData(u, p);
    }],
    ['POST', 'auth/activate', 'new', c => {
        const u = S.users.find(x => x.activation && x.activation === c.params.token) || fail('This activation link is invalid or has expired');
        delete u.activation;
        u.active = true;
        return authData(u, c.params);
    }],
    ['GET', 'auth/refresh', 'new', c => {
        const m = /^Bearer\s+(\S+)$/i.exec(c.headers.authorization || ''), t = m && S.tokens.get(m[1]);
        const u = t && S.users.find(x => x.id === t.userId);
        if (!u || t.expires + cfg.refreshTtl < Date.now()) fail('Unauthenticated', 401, 401);
        S.tokens.delete(t.token);
        return authData(u, c.params);
    }],
    ['POST', 'auth/logout', 'new user', c => { S.tokens.delete(c.token.token); device(c.user, c.params); return {}; }],
    ['GET', 'auth/account', 'new user', c => { device(c.user, c.params); return { data: userJson(c.user) }; }],
    ['GET', 'auth/account/bookings/get', 'new user', c => {
        const mine = S.bookings.filter(b => b.userId === c.user.id).sort((a, b) => evOf(a).start - evOf(b).start);
        const of = phase => mine.filter(b => X.bookingPhase(b) === phase).map(b => bookingShort(b, c));
        return { data: { previous: of('previous').reverse(), upcoming: of('upcoming'), live: of('live') } };
    }],
    ['GET', 'auth/account/bookings/getAvailableDatesFromDateToEndOfNextMonthOrAnotherDate', 'new user', c => {
        const { t, lang } = editSlot(c), p = c.params, [y, m] = p.date.split('-').map(Number);
        const to = p.toDate ? (isDate(p.toDate) ? p.toDate : fail('toDate must be yyyy-MM-dd')) : new Date(Date.UTC(y, m + 1, 0)).toISOString().slice(0, 10);
        const dates = [];
        for (let d = p.date < today() ? today() : p.date, i = 0; d <= to && i < 93; d = addDays(d, 1), i++) {
            if (openTimes(t, d, lang).length) dates.push(d);
        }
        return { data: { dates } };
    }],
    ['GET', 'auth/account/bookings/getAvailableTimesByDate', 'new user', c => {
        const { t, lang } = editSlot(c);
        return { data: { times: openTimes(t, c.params.date, lang) } };
    }],
    ['GET', 'auth/account/bookings/getReservationsCount', 'new user', c => {
        const { t, lang, b } = editSlot(c, true), ev = getEvent(t, c.params.date, parseTime(c.params.time), lang) || fail('This time is not available');
        return { data: availability(ev, t, b) };
    }],
    ['POST', 'auth/account/bookings/saveBooking', 'new user', c => {
        const { t, lang, b } = editSlot(c, true), p = c.params;
        if (!changeAllowed(b)) fail('This booking can no longer be changed');
        const ev = getEvent(t, p.date, parseTime(p.time), lang) || fail('This time is not available');
        if (eventPhase(ev) !== 'upcoming') fail('This time has already started');
        const adults = int(p.adults), children = int(p.children ?? 0);
        if (!(adults >= (t.minCustomers || 1)) || adults > t.maxAdults) fail(`Choose from ${t.minCustomers || 1} to ${t.maxAdults} adults`);
        if (!(children >= 0) || children > t.children) fail(`At most ${t.children} children can join this tour`);
        const left = placesLeft(ev, b);
        if (left < adults + children) fail(X.placesText(left));
        Object.assign(b, { eventId: ev.id, language: lang, persons: adults, children });
        return {};
    }],
    ['GET', 'auth/account/bookings/edit/:ref', 'new user', c => {
        const b = myBooking(c, c.path.ref), t = tourById(b.tourId), ev = evOf(b), left = placesLeft(ev, b);
        return { data: {
            languages: Object.fromEntries(t.languages.map(l => [X.langId(l), l])), times: openTimes(t, ev.date, b.language, b),
            min_customers: t.minCustomers || 1, limit_children: t.children, max_adults_per_booking: t.maxAdults,
            max_adults_for_free_booking: t.maxAdultsFree, availability: availability(ev, t, b),
            currentBooking: { date: ev.date, time: fmtTime(ev.min), persons: b.persons, children: b.children, language_id: X.langId(b.language),
                tour_id: t.id, availability: left === Infinity ? t.maxAdults : left, event_id: ev.id } } };
    }],
    ['GET', 'auth/account/bookings/live/:ref', 'bare user', c => {
        const b = myBooking(c, c.path.ref), t = tourById(b.tourId), ev = evOf(b), phase = eventPhase(ev);
        if (phase === 'upcoming') fail('The tour has not started yet');
        return { data: { booking_ref: b.ref, booking_id: b.id, event_id: ev.id, tour_name: localized(t, 'name', c.locale), tour_language: b.language,
            tour_image: img(c.base, `tour-${t.id}`), tour_coordinates: t.coordinates.replace(/\s/g, ''),
            coordinates: ev.position ? `${ev.position.latitude},${ev.position.longitude}` : null,
            tour_length_left_sec: phase === 'live' ? Math.floor((ev.end - Date.now()) / 1000) : 0, booking_status: b.status,
            total_cost: money(b.total), paid: money(b.paid), balance_due: money(b.total - b.paid), is_finished: phase === 'finished' || b.left,
            available_conversation: conversationOpen(b), tour_review_available: X.canReview(b), tour_tip_available: X.canTip(b) } };
    }],
    ['GET', 'auth/account/bookings/:ref', 'new user', c => {
        const b = myBooking(c, c.path.ref), t = tourById(b.tourId), p = providerById(t.provider), ev = evOf(b), tips = X.bookingTips(b);
        return { data: { available_conversation: conversationOpen(b), booking_ref: b.ref, booking_id: b.id, tour_name: localized(t, 'name', c.locale),
            provider_name: p.name, tour_date: ev.date, tour_time: fmtTime(ev.min), tour_language: b.language, number_of_guests: b.persons,
            number_of_children: b.children, provider_id: p.id, cancel_hash: b.cancelHash, tour_meeting_point: b.pickUp || t.meeting,
            on_arrival: b.total > b.paid ? `${money(b.total - b.paid)} EUR to pay on arrival` : 'Pay the guide what you think the tour was worth',
            includes: t.includes.split(';').filter(Boolean), tour_image: img(c.base, `tour-${t.id}`), tour_notes: t.notes,
            tour_coordinates: t.coordinates.replace(/\s/g, ''), booking_status: b.status, total_cost: money(b.total), paid: money(b.paid),
            balance_due: money(b.total - b.paid), tour_tip_available: X.canTip(b), blockCancelByTime: eventPhase(ev) !== 'upcoming',
            tips: tips.length ? { sum: tips.reduce((a, x) => a + x.sum, 0), date: tips[tips.length - 1].date } : undefined,
            isBookingChangeAllowed: changeAllowed(b) } };
    }],
    ['GET', 'booking/:locale/cancel', 'old opt', c => {
        const late = cancelCheck(refBooking(c));
        return { data: { reasons: late ? [] : data.cancelReasons } };
    }],
    ['POST', 'booking/cancel', 'old opt', c => {
        const b = refBooking(c), late = cancelCheck(b), p = c.params, t = tourById(b.tourId);
        if (String(p.reason) !== '0' && !data.cancelReasons.some(r => String(r.id) === String(p.reason))) fail('Unknown cancellation reason');
        if (late) need(p.reasontext, 'Please tell us why you cancel so late');
        Object.assign(b, { status: late ? -9 : -1, cancelReason: p.reason, cancelText: p.reasontext || '' });
        return { data: { id: b.id, name: t.name, price: money(b.total), category: t.category, brand: providerById(t.provider).name,
            city: cityById(t.city).name, language: b.language, qty: String(b.persons + b.children), transaction_id: b.ref } };
    }],
    ['GET', 'auth/account/getMessage/:messageId', 'bare user', c => {
        const m = S.messages.find(x => x.id === +c.path.messageId);
        if (!m || !S.bookings.some(b => b.id === m.bookingId && b.userId === c.user.id)) fail('Message not found');
        return { data: { message: msgJson(m, 'customer') } };
    }],
    ['POST', 'auth/account/:locale/delete', 'new user', c => {
        S.users.splice(S.users.indexOf(c.user), 1);
        for (const [k, t] of S.tokens) if (t.userId === c.user.id) S.tokens.delete(k);
        return {};
    }],
    ['POST', 'auth/account/disableMe', 'new user', c => {
        const b = myBookingById(c, c.params.booking_id);
        if (X.bookingPhase(b) !== 'live') fail('Only a running tour can be left');
        b.left = true;
        return {};
    }],
    ['POST', 'auth/account/update-image', 'new user', c => {
        const v = need(c.params.avatar, 'Please choose an image');
        if (/^https?:\/\//.test(v)) {
            c.user.avatar = v;
        } else {
            const bytes = Buffer.from(v.replace(/^data:[^,]*,/, ''), 'base64');
            const png = bytes.slice(0, 4).toString('hex') === '89504e47', jpeg = bytes.slice(0, 2).toString('hex') === 'ffd8';
            if (!png && !jpeg) fail('The image must be a PNG or JPEG');
            c.user.avatarBytes = bytes;
            c.user.avatar = `${c.base}avatars/${c.user.id}-${X.nextId('avatar')}.${png ? 'png' : 'jpg'}`;
        }
        device(c.user, c.params);
        return { data: userJson(c.user) };
    }],
    ['GET', 'auth/account/un-reads-messages/count', 'new user', c => ({ data: { messages_count:
        S.messages.filter(m => !m.read && S.bookings.some(b => b.id === m.bookingId && b.userId === c.user.id)).length } })],
    ['GET', 'reserve/:locale/getAvailableNumbersForLiveBookingByEvent', 'bare opt', c => {
        const p = c.params, t = tourById(p.tour_id) || fail('Tour not found');
        if (!c.user) fail('Please log in to join a running tour', 1);
        const ev = getEvent(t, p.date, parseTime(p.time), p.language) || fail('This time is not available');
        if (eventPhase(ev) !== 'live') fail('This tour is not running now');
        return { data: availability(ev, t) };
    }],
    ['GET', 'reserve/:locale/getAvailableNumbersForBookingByEvent', 'bare opt', c => {
        const p = c.params, t = tourById(p.tour_id) || fail('Tour not found');
        const ev = getEvent(t, p.date, parseTime(p.time), p.language) || fail('This time is not available');
        if (eventPhase(ev) === 'finished') fail('This tour has already finished');
        return { data: availability(ev, t) };
    }],
    ['GET', 'tipping/get/:locale/book/:ref', 'bare user', c => {
        const b = tipBooking(c), p = providerById(tourById(b.tourId).provider), pd = X.providerData(p, c.base, c.locale);
        return { data: { suggested: data.tipSuggestions, provider: pd, persons: b.persons + b.children } };
    }],
    ['GET', 'tipping/get/:locale/book/:ref/ephemeral', 'new user', c => {
        tipBooking(c);
        return { data: X.ephemeralKey(X.customerFor(c.user.email), c.params.stripe_version) };
    }],
    ['GET', 'tipping/get/:locale/book/:ref/intent', 'new user', c => {
        const b = tipBooking(c), amt = int(c.params.amt);
        if (!(amt >= 1 && amt <= 999)) fail('The tip must be from 1 to 999 EUR');
        const it = X.newIntent({ kind: 'tip', bookingId: b.id, amount: amt, customer: X.customerFor(c.user.email),
            method: need(c.params.method, 'Please choose a card') });
        return { data: X.intentJson(it) };
    }],
    ['GET', 'tipping/get/:locale/book/:ref/complete', 'new user', c => {
        const b = tipBooking(c), it = S.intents.get(c.params.intent_id);
        if (!it || it.kind !== 'tip' || it.bookingId !== b.id) fail('Payment not found');
        X.confirmIntent(it);
        return {};
    }],
    ['POST', 'booking/ephemeral', 'new', c => {
        if (!EMAIL.test(c.params.email || '')) fail('Please enter a valid e-mail');
        return { data: X.ephemeralKey(X.customerFor(c.params.email), c.params.stripe_version) };
    }],
    ['POST', 'tipping/sendTippingNotification', 'new user', c => {
        const b = myBooking(c, c.params.ref), amount = Number(c.params.amount);
        const tip = X.bookingTips(b).reverse().find(x => Math.abs(x.sum - amount) < 0.005) || fail('No paid tip of this amount');
        tip.comment = c.params.comment || '';
        return {};
    }],
    ['PUT', 'auth/account/update', 'new user', c => {
        const p = c.params, born = int(p.date_of_birth);
        need(p.first_name, 'Please enter your first name');
        if (p.date_of_birth !== undefined && (!(born >= -2208988800) || born > sec(Date.now()))) fail('The date of birth is not valid');
        if (p.phone && !/^\+?[\d\s()-]{6,20}$/.test(p.phone)) fail('The phone number is not valid');
        Object.assign(c.user, { first_name: p.first_name.trim(), last_name: p.last_name ?? c.user.last_name, nation: p.nation ?? c.user.nation,
            gender: p.gender ?? c.user.gender, date_of_birth: isNaN(born) ? c.user.date_of_birth : born, phone: p.phone ?? c.user.phone });
        device(c.user, p);
        return { data: userJson(c.user) };
    }],
    ['GET', 'auth/account/conversations', 'new user', c => {
        const rows = S.bookings.filter(b => b.userId === c.user.id).map(b => ({ b, ms: S.messages.filter(m => m.bookingId === b.id) }))
            .filter(x => x.ms.length).sort((x, y) => y.ms[y.ms.length - 1].id - x.ms[x.ms.length - 1].id);
        return { data: rows.map(({ b, ms }) => {
            const t = tourById(b.tourId), p = providerById(t.provider), last = ms[ms.length - 1], unread = ms.filter(m => !m.read).length;
            return { booking_id: b.id, booking_ref: b.ref, provider_picture: img(c.base, `provider-${p.id}`), tour_name: localized(t, 'name', c.locale),
                provider_name: p.name, last_message: last.text, last_message_time: last.created, has_unread_messages: unread > 0,
                unread_messages_count: unread };
        }) };
    }],
    ['GET', 'auth/account/conversation/:ref', 'new user', c => {
        const b = myBooking(c, c.path.ref), t = tourById(b.tourId), p = providerById(t.provider), ev = evOf(b);
        const ms = S.messages.filter(m => m.bookingId === b.id);
        ms.forEach(m => { m.read = true; });
        return { data: { booking: { ref: b.ref, id: b.id, type: X.bookingType(b), available_conversation: conversationOpen(b) },
            tour: { name: localized(t, 'name', c.locale), image: img(c.base, `tour-${t.id}`), date: ev.date, time: fmtTime(ev.min), language: b.language,
                length: X.lengthText(t) },
            messages: ms.map(m => msgJson(m, 'customer')), auth_token: b.chatToken, provider_name: p.name, provider_logo: img(c.base, `provider-${p.id}`) } };
    }],
    ['POST', 'auth/account/conversation/send', 'bare user', c => {
        const b = myBookingById(c, c.params.bid), text = need(c.params.message, 'Please write a message');
        if (!conversationOpen(b)) fail('This conversation is closed');
        return { data: { message: msgJson(addMessage(b, 'customer', text, c.base), 'customer') } };
    }],
    ['GET', 'geo/:locale/nearby/getFilters', 'bare opt', () => {
        const active = data.tours.filter(t => t.active === 1);
        return { data: { languages: [...new Set(active.flatMap(t => t.languages))], categories: [...new Set(active.map(t => t.category))] } };
    }],
    ['GET', 'geo/:locale/nearby', 'new opt', nearby],
    ['GET', 'auth/account/:locale/inbox', 'new user', c => ({ data: S.inbox.filter(n => n.userId === c.user.id).map(n => {
        const b = S.bookings.find(x => x.id === n.bookingId), t = tourById(b.tourId);
        return { id: n.id, booking_id: b.id, notification_date: n.date, tour_thumb_big: img(c.base, `tour-${t.id}`),
            tour_name: localized(t, 'name', c.locale), type: n.type };
    }) })],
    ['GET', 'auth/account/:locale/inbox/review/:id', 'new user', c => ({ data: inboxCard(c, myBookingById(c, c.path.id)) })],
    ['GET', 'auth/account/:locale/inbox/no-show/:booking_id', 'new user', c => {
        const b = myBookingById(c, c.path.booking_id), n = S.inbox.find(x => x.bookingId === b.id && x.type === 'no_show');
        return { data: Object.assign(inboxCard(c, b), { persons: n && n.persons != null ? n.persons : null }) };
    }],
    ['GET', 'auth/account/:locale/payments', 'new user', c => ({ data: S.payments.filter(x => x.userId === c.user.id).map(x => {
        const b = S.bookings.find(y => y.id === x.bookingId), t = tourById(b.tourId), ev = evOf(b);
        return { transactionId: x.id, tourName: localized(t, 'name', c.locale), date: ev.date, time: fmtTime(ev.min), sum: x.sum,
            tourImage: img(c.base, `tour-${t.id}`), receiptAvailable: 1 };
    }) })],
    ['GET', 'auth/account/:locale/payment/:transactionId/getPdf', 'new user', c => {
        const x = S.payments.find(y => y.id === +c.path.transactionId && y.userId === c.user.id) || fail('Payment not found');
        const b = S.bookings.find(y => y.id === x.bookingId), t = tourById(b.tourId), ev = evOf(b);
        const lines = ['Receipt', `Transaction ${x.id} - ${new Date(x.date * 1000).toISOString().slice(0, 10)}`, `Booking ${b.ref}`,
            `${x.kind === 'tip' ? 'Tip for' : 'Payment for'}: ${t.name}`, `Tour date: ${ev.date} ${fmtTime(ev.min)}`, `Amount: ${money(x.sum)} EUR`,
            `Customer: ${c.user.first_name} ${c.user.last_name} <${c.user.email}>`];
        return { data: { pdf: X.pdf(lines).toString('base64') } };
    }],
    ['POST', 'auth/set-password', 'new user', c => {
        if (password(c.params) !== c.params.password_confirmation) fail('The passwords do not match');
        Object.assign(c.user, { password: c.params.password, active: true });
        return {};
    }],
    ['POST', 'auth/loginSocial', 'new', socialLogin],
    ['POST', 'auth/account/linkSocial', 'new user', c => {
        const type = c.params.socialType;
        if (!SOCIAL.includes(type)) fail('Unknown social network');
        need(c.params.token, 'The sign-in token is missing');
        if (c.user.social.includes(type)) fail('This account is already linked');
        c.user.social.push(type);
        return {};
    }],
    ['POST', 'auth/account/revokeSocial', 'new user', c => {
        const type = c.params.socialType;
        if (!c.user.social.includes(type)) fail('This account is not linked');
        if (!c.user.password && c.user.social.length === 1) fail('Please set a password before unlinking your last way to sign in');
        c.user.social.splice(c.user.social.indexOf(type), 1);
        return {};
    }],
    ['POST', 'sendVerificationCode', 'new', c => {
        const u = X.userByEmail(c.params.email) || fail('No account uses this e-mail');
        u.code = { code: String(100000 + Math.floor(Math.random() * 900000)), expires: Date.now() + 15 * 60e3 };
        X.mail(u.email, 'Your verification code', u.code.code);
        return {};
    }],
    ['POST', 'auth/resetPassword', 'new', c => {
        const p = c.params, u = X.userByEmail(p.email);
        if (!u || !u.reset || u.reset.token !== p.token || u.reset.expires < Date.now()) fail('This password reset link is invalid or has expired');
        if (password(p) !== p.password_confirmation) fail('The passwords do not match');
        Object.assign(u, { password: p.password, active: true });
        delete u.reset;
        return {};
    }],
    ['POST', 'auth/password/email', 'new', c => {
        if (!EMAIL.test(c.params.email || '')) fail('Please enter a valid e-mail');
        const u = X.userByEmail(c.params.email) || fail("We can't find a user with that e-mail address");
        u.reset = { token: X.rand(16), expires: Date.now() + 3600e3 };
        X.mail(u.email, 'Reset your password', `${c.base}reset/${u.reset.token}`);
        return {};
    }],
];
Object.assign(module.exports, { addMessage, msgJson, socketUser, conversationOpen });
