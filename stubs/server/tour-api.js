// Stand-in for the app's backend (the real server can't be had): the tour API of
// data/tour/remote/DorrelioApi.kt, answered from the in-memory state in state.js.
'use strict';
const X = require('./state');
const { S, data, fail, tourById, cityById, providerById, getEvent, eventPhase, placesLeft, availability, openTimes, tourItem,
    reviewsBlock, providerData, localized, img, isDate, addDays, today, parseTime, fmtTime, int, need, EMAIL } = X;

const splitList = v => String(v || '').split(',').map(s => s.trim()).filter(Boolean);
const tourOr400 = id => tourById(id) || fail('Tour not found');

// the first start still bookable within the next 60 days, as "yyyy-MM-dd HH:mm:ss" wall-clock
function closestDate(t) {
    for (let i = 0, d = today(); i < 60; i++, d = addDays(d, 1)) {
        const mins = t.languages.flatMap(l => openTimes(t, d, l)).map(parseTime).filter(m => X.instant(d, m) > Date.now());
        if (mins.length) {
            const m = Math.min(...mins);
            return `${d} ${String(Math.floor(m / 60)).padStart(2, '0')}:${String(m % 60).padStart(2, '0')}:00`;
        }
    }
    return null;
}
function tzText() {
    const o = X.tzOffset(Date.now()) / 60000, a = Math.abs(o);
    return `${o < 0 ? '-' : '+'}${String(Math.floor(a / 60)).padStart(2, '0')}:${String(a % 60).padStart(2, '0')}`;
}
// FullTourData / FullLiveEventData keys both answers share
function tourDetails(t, base, locale) {
    const p = providerById(t.provider), item = tourItem(t, base, locale);
    return {
        tour_id: t.id, tour_active: t.active, tour_price: item.tour_price, tour_pricing: t.pricing, tour_coordinates: t.coordinates,
        tour_name: item.tour_name, tour_type: t.type, tour_fee: String(t.fee), tour_length: t.length, tour_length_formatted: item.tour_length_formatted,
        tour_includes: t.includes, tour_limit: t.maxAdults, tour_cpol_text: t.cpolText, tour_notes: t.notes, tour_up_to: String(t.upTo),
        tour_meeting: t.meeting, tour_min: t.minCustomers || 1, tour_cpol: t.cpol, tour_pictures: [img(base, `tour-${t.id}`), img(base, `tour-${t.id}-2`)],
        tour_score: item.tour_score, tour_description: localized(t, 'description', locale),
        reviews: reviewsBlock(X.tourReviews(t), base, `${base}tour/${t.id}/reviews`, 3), reviews_count: item.reviews_count,
        time_zone_offset: tzText(), full_charge: !!t.fullCharge, bid_en: t.bid, ccreq: t.ccreq, web_url: `${base}tour/${t.id}`,
        tour_owner_id: p.id, verified: !!p.verified, provider_logo: item.provider_logo, provider_name: p.name,
        phone_require: !!t.phoneRequire, tour_children: t.children, start_time: item.start_time,
    };
}
function liveEventOr400(id) {
    const ev = S.eventsById.get(+id) || fail('Event not found');
    if (eventPhase(ev) !== 'live') fail('This tour is not running now');
    return ev;
}

function book(c) {
    const p = c.params, t = tourOr400(c.path.tourId);
    if (+p.complete === 1) {
        const b = S.bookings.find(x => x.id === +p.booking_id && x.tourId === t.id) || fail('Booking not found');
        const it = S.intents.get(p.intent_id);
        if (!it || it.bookingId !== b.id) fail('Payment not found');
        X.confirmIntent(it);
        return { data: { refNumber: b.ref, booking_id: b.id, intent: X.intentJson(it) } };
    }
    if (!t.languages.includes(p.tourlang)) fail('Please choose a language offered by the tour');
    const min = parseTime(p.tourtime);
    if (!isDate(p.tourdate) || min === null) fail('Please choose a date and a time');
    const ev = getEvent(t, p.tourdate, min, p.tourlang) || fail('This time is not available, please choose another one');
    const live = +p.is_booking_from_running_guide === 1, phase = eventPhase(ev);
    if (phase === 'finished') fail('This tour has already finished');
    if (live && phase !== 'live') fail('This tour is not running now');
    const persons = int(p.tourguests), children = int(p.children ?? 0);
    if (!(persons >= 1)) fail('Please choose the number of guests');
    if (persons > t.maxAdults) fail(`At most ${t.maxAdults} adults can be booked at once`);
    if (!(children >= 0) || children > t.children) fail(`At most ${t.children} children can join this tour`);
    need(p.fname, 'Please enter your first name');
    if (!EMAIL.test(p.email || '')) fail('Please enter a valid e-mail');
    if (t.phoneRequire) need(p.mobile, 'Please enter your phone number');
    const kind = p.guaranteed === undefined || p.guaranteed === null ? 'paid' : +p.guaranteed === 1 ? 'guaranteed' : 'free';
    const total = Number(p.totalprice);
    if (kind === 'paid' && !(total > 0)) fail('The price of the booking is missing');
    if (kind === 'paid') need(p.method, 'Please add a card');
    if (kind === 'free' && t.ccreq === 1) fail('A card is required to book this tour');
    // a hold from setEventReservation (made for the adults, or adults and children) is used up by this booking
    const hold = S.reservations.find(r => r.eventId === ev.id && [persons, persons + children].includes(r.count) && r.expires > Date.now());
    if (hold) S.reservations.splice(S.reservations.indexOf(hold), 1);
    const left = placesLeft(ev);
    if (left < persons + children) fail(X.placesText(left));
    let user = X.userByEmail(p.email);
    if (!user) {
        user = X.addUser({ email: p.email, first_name: p.fname, last_name: p.lname, phone: p.mobile });
        user.activation = X.rand(16);
        X.mail(user.email, 'Activate your account', `${c.base}auth/${user.activation}`);
    }
    const id = X.nextId('booking');
    const b = { id, ref: `DL${X.rand(2).toUpperCase()}${id}`, userId: user.id, tourId: t.id, eventId: ev.id, persons, children,
        language: p.tourlang, fname: p.fname, lname: p.lname || '', email: user.email, mobile: p.mobile || '', pickUp: p['pick-up'] || '',
        status: 0, paymentKind: kind, total: kind === 'paid' ? total : 0, paid: 0, live, left: false, reviewed: false,
        created: X.sec(Date.now()), cancelHash: X.rand(8), chatToken: X.rand(16) };
    S.bookings.push(b);
    let it = null;
    if (kind !== 'free' && p.method) {
        it = X.newIntent({ kind: 'booking', bookingId: b.id, customer: p.stripe_customer_id || X.customerFor(user.email), method: p.method,
            amount: kind === 'paid' ? Math.round(total * (t.fullCharge ? 1 : t.bid) * 100) / 100 : 0 });
        b.intentId = it.id;
    }
    X.mail(user.email, `Booking ${b.ref}`, `${t.name}, ${ev.date} ${fmtTime(ev.min)}, ${persons} adults, ${children} children`);
    return { data: { refNumber: b.ref, booking_id: b.id, intent: X.intentJson(it) } };
}

function tourList(c) {
    const p = c.params, city = cityById(c.path.cityId) || fail('City not found');
    const all = data.tours.filter(t => t.city === city.id && t.active === 1);
    const count = of => all.reduce((m, t) => { for (const v of of(t)) m[v] = (m[v] || 0) + 1; return m; }, {});
    const scores = all.map(t => +tourItem(t, c.base).tour_score).filter(n => !isNaN(n));
    const prices = all.map(t => t.price);
    const filterData = { sorting_types: ['default', 'price_asc', 'price_desc', 'rating'], languages: count(t => t.languages),
        categories: count(t => [t.category]), rating: [Math.min(0, ...scores), Math.max(5, ...scores)],
        budget: prices.length ? [Math.min(...prices), Math.max(...prices)] : [0, 0] };
    const langs = splitList(p.language), cats = splitList(p.category);
    const priceMin = isNaN(int(p.price_min)) ? 0 : int(p.price_min), priceMax = isNaN(int(p.price_max)) ? Infinity : int(p.price_max);
    const rMin = isNaN(+p.rating_min) ? 0 : +p.rating_min, rMax = isNaN(+p.rating_max) || p.rating_max === undefined ? Infinity : +p.rating_max;
    if (p.from && !isDate(p.from) || p.to && !isDate(p.to)) fail('Dates must be yyyy-MM-dd');
    const from = p.from > today() ? p.from : today(), to = p.to || p.from;
    let items = all.filter(t => (!langs.length || langs.includes('any') || t.languages.some(l => langs.includes(l)))
        && (!cats.length || cats.includes('any') || cats.includes(t.category))
        && t.price >= priceMin && t.price <= priceMax)
        .map(t => ({ t, item: tourItem(t, c.base, c.locale) }))
        .filter(({ item }) => item.tour_score === 'new' || (+item.tour_score >= rMin && +item.tour_score <= rMax));
    if (p.from) {
        items = items.filter(({ t }) => {
            for (let d = from, i = 0; d <= to && i < 62; d = addDays(d, 1), i++) {
                if (t.languages.some(l => openTimes(t, d, l).length)) return true;
            }
            return false;
        });
    }
    const score = i => (isNaN(+i.item.tour_score) ? 0 : +i.item.tour_score);
    const sorts = { price_asc: (a, b) => a.t.price - b.t.price, price_desc: (a, b) => b.t.price - a.t.price,
        rating: (a, b) => score(b) - score(a) };
    items.sort(sorts[p.sorting] || ((a, b) => (b.t.featured ? 1 : 0) - (a.t.featured ? 1 : 0) || a.t.id - b.t.id));
    const start = Math.max(0, int(p.start) || 0), n = int(p.count) > 0 ? int(p.count) : items.length;
    return { data: items.slice(start, start + n).map(i => i.item), filter_data: filterData };
}

function postReview(c) {
    const p = c.params, b = S.bookings.find(x => x.id === +c.path.bookId) || fail('Booking not found');
    if (b.reviewed) fail('This booking has already been reviewed');
    if (!X.canReview(b)) fail('The tour can be reviewed once it has started');
    const rates = ['revorg', 'revguide', 'revatm', 'revuse', 'revcont'].map(k => int(p[k]));
    if (rates.some(r => !(r >= 1 && r <= 5))) fail('Every rating must be from 1 to 5');
    if (!['en', 'es'].includes(p.revlan)) fail('The review language must be en or es');
    const r = { id: X.nextId('review'), tourId: b.tourId, bookingId: b.id, name: need(p.revname, 'Please enter your name'),
        title: need(p.revtitle, 'Please enter a title'), text: need(p.revtext, 'Please write your review'),
        rates: rates.join(',') + ',', lang: p.revlan, age: 0, gender: '', added: X.sec(Date.now()) };
    S.reviews.push(r);
    b.reviewed = true;
    S.inbox = S.inbox.filter(n => !(n.bookingId === b.id && n.type === 'review'));
    return {};
}
function noShow(c, answer) {
    const b = S.bookings.find(x => x.id === +c.path.booking_id) || fail('Booking not found');
    const n = S.inbox.find(x => x.bookingId === b.id && x.type === 'no_show') || fail('There is no no-show report for this booking');
    S.inbox.splice(S.inbox.indexOf(n), 1);
    b.noShow = answer;
    return {};
}
function reserve(c) {
    const p = c.params, t = tourOr400(p.tour_id), ev = getEvent(t, p.date, parseTime(p.time), p.language) || fail('This time is not available');
    if (eventPhase(ev) === 'finished') fail('This tour has already finished');
    const count = int(p.count);
    if (!(count >= 1)) fail('Please choose the number of guests');
    const left = placesLeft(ev);
    if (count > left) fail(X.placesText(left));
    S.reservations.push({ id: X.nextId('reservation'), eventId: ev.id, count, expires: Date.now() + X.cfg.reserveTtl });
    return { data: { event_id: ev.id, eventId: ev.id, count } };
}

module.exports = [
    ['GET', 'main/get/:locale', 'old', c => ({ data: {
        cities_list: data.cities.map(ct => ({ city_id: ct.id, city_name: localized(ct, 'name', c.locale), city_link_name: ct.link,
            country_name: localized(ct, 'country', c.locale), city_local_name: ct.local || ct.name, city_image: img(c.base, `city-${ct.id}`) })),
        popular_cities: data.cities.filter(ct => ct.popular).map(ct => ct.id) } })],
    ['GET', 'tour/get/:locale/:tourId', 'old', c => {
        const t = tourOr400(c.path.tourId), others = list => list.filter(o => o.id !== t.id && o.active === 1).map(o => tourItem(o, c.base, c.locale));
        const here = X.coordsOf(t.coordinates);
        return { data: Object.assign(tourDetails(t, c.base, c.locale), {
            closest_date: t.active === 1 ? closestDate(t) : null,
            providers_tours: others(data.tours.filter(o => o.provider === t.provider)),
            city_tours: others(data.tours.filter(o => o.city === t.city)),
            toursBlockTitle: `More in ${cityById(t.city).name}`,
            nearestCities: data.cities.filter(ct => ct.id !== t.city).sort((a, b) => X.haversine(here, [a.lat, a.lng]) - X.haversine(here, [b.lat, b.lng]))
                .map(ct => ({ city_id: ct.id, city_name: localized(ct, 'name', c.locale), city_link_name: ct.link, poster: img(c.base, `city-${ct.id}`),
                    country_name: localized(ct, 'country', c.locale) })) }) };
    }],
    ['GET', 'booking/:locale/getDataForReviewPopup/:id', 'new', c => {
        const b = S.bookings.find(x => x.id === +c.path.id) || fail('Booking not found'), t = tourById(b.tourId);
        return { data: { book_id: b.id, tour_name: localized(t, 'name', c.locale), provider_name: providerById(t.provider).name } };
    }],
    ['GET', 'booking/:locale/getDataForNoShowPopup/:id', 'new', c => {
        const b = S.bookings.find(x => x.id === +c.path.id) || fail('Booking not found');
        const n = S.inbox.find(x => x.bookingId === b.id && x.type === 'no_show');
        return { data: { booking_id: b.id, persons: n && n.persons != null ? n.persons : null } };
    }],
    ['POST', 'booking/:locale/tourBooking/:tourId', 'new', book],
    ['GET', 'company/get/:locale/:providerId', 'new', c => ({ data: providerData(providerById(c.path.providerId) || fail('Provider not found'), c.base, c.locale) })],
    ['GET', 'tour/get/:locale/:cityId/list', 'old', tourList],
    ['POST', 'reviews/setReview/:bookId', 'new', postReview],
    ['POST', 'booking/no-show/:booking_id/accept', 'new', c => noShow(c, 'accepted')],
    ['POST', 'booking/no-show/:booking_id/deny', 'new', c => noShow(c, 'denied')],
    ['GET', 'reviews/get/:locale/:tourId', 'bare', c => {
        const t = tourOr400(c.path.tourId), n = int(c.params.count);
        return reviewsBlock(X.tourReviews(t).filter(r => r.lang === c.locale), c.base, `${c.base}tour/${t.id}/reviews`, n > 0 ? n : Infinity, Math.max(0, int(c.params.page) || 0));
    }],
    ['GET', 'reviews/get/:locale/company/:providerId', 'bare', c => {
        const p = providerById(c.path.providerId) || fail('Provider not found');
        return reviewsBlock(S.reviews.filter(r => r.lang === c.locale && tourById(r.tourId).provider === p.id), c.base, `${c.base}company/${p.id}`);
    }],
    ['GET', 'booking/get/nationality/:locale', 'old', c => ({ data: data.nationalities[c.locale] || data.nationalities.en })],
    ['GET', ':locale/currency/get', 'old', () => ({ data: data.currencies })],
    ['GET', 'currency/rate/:code', 'new', c => ({ data: { rate: (data.currencies.find(x => x.code.toLowerCase() === c.path.code.toLowerCase()) || fail('Unknown currency')).rate } })],
    ['GET', 'tour/getActiveEvents/:tourId', 'new', c => {
        const t = tourOr400(c.path.tourId), { from, to } = c.params;
        if (!isDate(from) || !isDate(to) || from > to) fail('from and to must be dates (yyyy-MM-dd), from not after to');
        if (addDays(from, 93) < to) fail('The range must not exceed three months');
        const out = {};
        for (let d = from < today() ? today() : from; d <= to; d = addDays(d, 1)) {
            for (const l of t.languages) {
                const times = openTimes(t, d, l);
                if (times.length) (out[d] = out[d] || {})[l] = times;
            }
        }
        return { data: out };
    }],
    ['GET', 'liveTour/get/:locale/:eventId', 'newb', c => {
        const ev = liveEventOr400(c.path.eventId), t = tourById(ev.tourId);
        return { data: Object.assign(tourDetails(t, c.base, c.locale), {
            event: { event_language: ev.language, event_length_left_sec: Math.max(0, Math.floor((ev.end - Date.now()) / 1000)), start_time: fmtTime(ev.min) },
            reserve_info: availability(ev, t) }) };
    }],
    ['POST', 'reserve/:locale/setEventReservation', 'bare', reserve],
    ['POST', 'reserve/:locale/deleteEventReservation', 'new', c => {
        const held = S.reservations.filter(r => r.eventId === +c.params.event_id && r.expires > Date.now());
        if (!held.length) fail('There is no reservation for this event');
        S.reservations.splice(S.reservations.indexOf(held[held.length - 1]), 1);
        return {};
    }],
    ['POST', 'main/contact_us', 'old', c => {
        const p = c.params;
        need(p.name, 'Please enter your name');
        if (!EMAIL.test(p.email || '')) fail('Please enter a valid e-mail');
        if (![1, 2].includes(int(p.user_type))) fail('Unknown user type');
        S.contacts.push({ id: X.nextId('contact'), name: p.name, email: p.email, subject: need(p.subject, 'Please enter a subject'),
            userType: int(p.user_type), message: need(p.message, 'Please write a message'), date: X.sec(Date.now()) });
        return {};
    }],
];
module.exports.liveEventOr400 = liveEventOr400;
