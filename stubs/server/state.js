// Stand-in for the app's backend (the real server can't be had): the in-memory state seeded from
// data.json, plus the time, slot, capacity and JSON-shaping helpers both API files share.
'use strict';
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const { EventEmitter } = require('events');

const data = JSON.parse(fs.readFileSync(process.env.DATA_FILE || path.join(__dirname, 'data.json'), 'utf8'));
const env = (k, d) => (process.env[k] !== undefined && process.env[k] !== '' ? process.env[k] : d);
const cfg = {
    tz: data.timeZone || 'CET',
    tokenTtl: +env('TOKEN_TTL_SECONDS', 3600) * 1000,
    refreshTtl: +env('REFRESH_TTL_SECONDS', 14 * 86400) * 1000,
    minAppVersion: env('MIN_APP_VERSION', data.minAppVersion || '0'),
    reserveTtl: +env('RESERVATION_TTL_SECONDS', 600) * 1000,
    freeCancelMs: (data.freeCancellationHours || 24) * 3600e3,
};

class ApiError extends Error {
    constructor(message, code = 0, status = 400) { super(message); this.code = code; this.status = status; }
}
const fail = (message, code, status) => { throw new ApiError(message, code, status); };

// ---- time: slots are wall-clock times in cfg.tz ("9:30 AM" on "yyyy-MM-dd") ----
const wallFmt = new Intl.DateTimeFormat('en-US', { timeZone: cfg.tz, hourCycle: 'h23', year: 'numeric',
    month: '2-digit', day: '2-digit', hour: '2-digit', minute: '2-digit', second: '2-digit' });
function wall(ms) {
    const p = {};
    for (const { type, value } of wallFmt.formatToParts(new Date(ms))) p[type] = value;
    return { date: `${p.year}-${p.month}-${p.day}`, min: +p.hour * 60 + +p.minute, sec: +p.second };
}
function tzOffset(ms) {
    const w = wall(ms), [y, m, d] = w.date.split('-').map(Number);
    return Date.UTC(y, m - 1, d, 0, w.min, w.sec) - Math.floor(ms / 1000) * 1000;
}
function instant(date, min) {
    const [y, m, d] = date.split('-').map(Number), guess = Date.UTC(y, m - 1, d, 0, min);
    return guess - tzOffset(guess - tzOffset(guess));
}
const isDate = s => /^\d{4}-\d{2}-\d{2}$/.test(s || '') && new Date(s + 'T00:00:00Z').toISOString().startsWith(s);
const addDays = (date, n) => new Date(Date.parse(date + 'T00:00:00Z') + n * 864e5).toISOString().slice(0, 10);
const weekday = date => (new Date(date + 'T00:00:00Z').getUTCDay() + 6) % 7 + 1; // 1 = Monday
const today = () => wall(Date.now()).date;
function parseTime(s) {
    const m = /^\s*(\d{1,2}):(\d{2})\s*([AaPp][Mm])\s*$/.exec(s || '');
    if (!m || +m[1] < 1 || +m[1] > 12 || +m[2] > 59) return null;
    return (+m[1] % 12 + (/p/i.test(m[3]) ? 12 : 0)) * 60 + +m[2];
}
const fmtTime = min => `${(Math.floor(min / 60) + 11) % 12 + 1}:${String(min % 60).padStart(2, '0')} ${min >= 720 ? 'PM' : 'AM'}`;
const lengthMin = t => { const [h, m] = (t.length || '0:0').split(':').map(Number); return h * 60 + m; };
const sec = ms => Math.floor(ms / 1000);

// ---- state ----
const S = {
    cfg, data, bus: new EventEmitter(), seq: {},
    users: [], tokens: new Map(), events: new Map(), eventsById: new Map(), bookings: [], reservations: [],
    reviews: [], messages: [], payments: [], intents: new Map(), customers: new Map(), inbox: [], contacts: [], mails: [],
};
const nextId = kind => (S.seq[kind] = (S.seq[kind] || 0) + 1);
const rand = (n = 16) => crypto.randomBytes(n).toString('hex');
const tours = data.tours, cities = data.cities, providers = data.providers;
const tourById = id => tours.find(t => t.id === +id);
const cityById = id => cities.find(c => c.id === +id);
const providerById = id => providers.find(p => p.id === +id);
const langName = id => data.languages[String(id)];
const langId = name => +Object.keys(data.languages).find(k => data.languages[k] === name) || 0;

function addUser(u) {
    const user = { id: nextId('user'), email: u.email.toLowerCase(), password: u.password || null, first_name: u.first_name || '',
        last_name: u.last_name || '', nation: u.nation || '', gender: u.gender || '', date_of_birth: +u.date_of_birth || 0,
        phone: u.phone || '', avatar: '', social: [], active: !!u.password, device: {} };
    S.users.push(user);
    return user;
}
const userByEmail = email => S.users.find(u => u.email === String(email || '').toLowerCase());
function mail(to, subject, body) {
    S.mails.push({ id: nextId('mail'), to, subject, body, date: sec(Date.now()) });
    if (process.env.LOG) console.log(`mail to ${to}: ${subject}: ${body}`);
}
function issueToken(user) {
    const t = { token: rand(20), userId: user.id, expires: Date.now() + cfg.tokenTtl };
    S.tokens.set(t.token, t);
    return t;
}

// events: one per (tour, date, start, language); scheduled slots are created on first use
function slotOk(t, date, min, lang) {
    return t.active === 1 && t.languages.includes(lang) && t.weekdays.includes(weekday(date)) && t.times.map(parseTime).includes(min);
}
function getEvent(t, date, min, lang, create = true) {
    const key = `${t.id}|${date}|${min}|${lang}`;
    let ev = S.events.get(key);
    if (!ev && create && isDate(date) && min !== null && slotOk(t, date, min, lang)) {
        const start = instant(date, min);
        ev = addEvent({ key, tourId: t.id, date, min, language: lang, start, end: start + lengthMin(t) * 60e3 });
    }
    return ev || null;
}
function addEvent(ev) {
    ev.id = nextId('event');
    ev.finished = false;
    ev.position = ev.position || null;
    S.events.set(ev.key, ev);
    S.eventsById.set(ev.id, ev);
    return ev;
}
const eventPhase = ev => (ev.finished || Date.now() >= ev.end ? 'finished' : Date.now() >= ev.start ? 'live' : 'upcoming');
const activeBookings = ev => S.bookings.filter(b => b.eventId === ev.id && b.status === 0);
function placesLeft(ev, exceptBooking) {
    const t = tourById(ev.tourId);
    if (!t.limit) return Infinity;
    S.reservations = S.reservations.filter(r => r.expires > Date.now());
    const booked = activeBookings(ev).filter(b => b !== exceptBooking).reduce((n, b) => n + b.persons + b.children, 0);
    const held = S.reservations.filter(r => r.eventId === ev.id).reduce((n, r) => n + r.count, 0);
    return Math.max(0, t.limit - booked - held);
}
const placesText = n => (n ? `Only ${n} place${n === 1 ? ' is' : 's are'} left` : 'This time is sold out');
function availability(ev, t, exceptBooking) {
    const left = ev ? placesLeft(ev, exceptBooking) : Infinity, limited = t.limit > 0;
    const a = { event_id: ev ? ev.id : 0, has_limit: limited ? 1 : 0, limit: limited ? left : 0, pax_limit: t.limit };
    return Object.assign(a, { eventId: a.event_id, hasLimit: a.has_limit, paxLimit: a.pax_limit });
}
// bookable start times of a tour on a date in one language (not yet finished, places left)
function openTimes(t, date, lang, exceptBooking) {
    if (!isDate(date) || !t.languages.includes(lang)) return [];
    return t.times.filter(time => {
        const ev = getEvent(t, date, parseTime(time), lang);
        return ev && eventPhase(ev) !== 'finished' && placesLeft(ev, exceptBooking) > 0;
    });
}
function finishEvent(ev) {
    if (ev.notified) return;
    ev.finished = ev.notified = true;
    for (const b of activeBookings(ev)) {
        if (!b.left) addInbox(b, 'review');
    }
    S.bus.emit('finished', ev);
}
function addInbox(b, type, extra = {}) {
    S.inbox.push(Object.assign({ id: nextId('inbox'), bookingId: b.id, userId: b.userId, type, date: sec(Date.now()) }, extra));
}

// ---- JSON shaping ----
const img = (base, name) => `${base}img/${name}.png`;
function ratingOf(list) {
    const avg = r => { const v = r.rates.split(',').filter(Boolean).map(Number); return v.reduce((a, b) => a + b, 0) / v.length; };
    return list.length ? (list.reduce((a, r) => a + avg(r), 0) / list.length).toFixed(1) : 'new';
}
const tourReviews = t => S.reviews.filter(r => r.tourId === t.id);
const localized = (o, key, locale) => (locale === 'es' && o[key + '_es']) || o[key];
function lengthText(t) {
    const m = lengthMin(t);
    return [Math.floor(m / 60) && `${Math.floor(m / 60)} h`, m % 60 && `${m % 60} min`].filter(Boolean).join(' ');
}
const WD = ['Mon', 'Tue', 'Wed', 'Thu', 'Fri', 'Sat', 'Sun'];
// the keys of TourDataItem and ProviderTourData (one superset)
function tourItem(t, base, locale) {
    const p = providerById(t.provider), rv = tourReviews(t);
    return {
        tour_id: t.id, featured: !!t.featured, city_id: t.city, languages: t.languages.join(', '),
        tour_pricing: t.pricing, tour_name: localized(t, 'name', locale), tour_type: t.type,
        weekdays: t.weekdays.length === 7 ? 'Daily' : t.weekdays.map(d => WD[d - 1]).join(', '),
        tour_score: ratingOf(rv), reviews_count: rv.length, tour_length: t.length, tour_length_formatted: lengthText(t),
        tour_thumb_big: img(base, `tour-${t.id}`), provider_id: p.id, provider_name: p.name, provider_logo: img(base, `provider-${p.id}`),
        tour_price: String(t.price), coordinates: t.coordinates.replace(/\s/g, ''), tour_rec: t.limit, start_time: t.times[0] || '',
        availability_status: t.active === 1 ? 1 : 0,
    };
}
function reviewsBlock(list, base, webUrl, count = Infinity, page = 0) {
    const sorted = list.slice().sort((a, b) => b.added - a.added);
    const slice = count === Infinity ? sorted : sorted.slice(page * count, page * count + count);
    return {
        exists: list.length > 0, type: 1, web_url: webUrl,
        data: slice.map(r => ({ rid: r.id, bid: r.bookingId || 0, name: r.name, age: r.age || 0, gender: r.gender || '',
            rates: r.rates, lang: r.lang, title: r.title, content: r.text, state: 1, added: String(r.added), url: '' })),
    };
}
function providerData(p, base, locale) {
    const own = tours.filter(t => t.provider === p.id);
    return {
        provider_name: p.name, provider_logo: img(base, `provider-${p.id}`), provider_cover: img(base, `cover-${p.id}`),
        verified: !!p.verified, tour_types: [...new Set(own.map(t => t.type))], provider_description: p.description,
        tours: own.filter(t => t.active === 1).map(t => tourItem(t, base, locale)),
        reviews: reviewsBlock(S.reviews.filter(r => own.some(t => t.id === r.tourId)), base, `${base}company/${p.id}`),
        guide: { name: p.guide, logo: img(base, `guide-${p.id}`) },
    };
}
const haversine = (a, b) => {
    const r = x => x * Math.PI / 180, dl = r(b[0] - a[0]), dn = r(b[1] - a[1]);
    const h = Math.sin(dl / 2) ** 2 + Math.cos(r(a[0])) * Math.cos(r(b[0])) * Math.sin(dn / 2) ** 2;
    return 12742 * Math.asin(Math.sqrt(h));
};
const coordsOf = s => String(s).split(',').map(Number);

// booking helpers
function bookingPhase(b) {
    const ev = S.eventsById.get(b.eventId);
    if (b.status !== 0 || b.left || eventPhase(ev) === 'finished') return 'previous';
    return eventPhase(ev) === 'live' ? 'live' : 'upcoming';
}
function money(n) { return (Math.round(n * 100) / 100).toFixed(2); }
const bookingTips = b => S.payments.filter(p => p.bookingId === b.id && p.kind === 'tip');
const canReview = b => b.status === 0 && !b.reviewed && eventPhase(S.eventsById.get(b.eventId)) !== 'upcoming';
const canTip = b => b.status === 0 && eventPhase(S.eventsById.get(b.eventId)) !== 'upcoming';
const bookingType = b => (b.live ? 2 : b.paymentKind === 'paid' ? 1 : 0);
const userOfBooking = b => S.users.find(u => u.id === b.userId);

// a minimal valid one-page PDF (Helvetica text lines), built by hand with its xref table
function pdf(lines) {
    const esc = s => String(s).replace(/[^\x20-\x7e]/g, '?').replace(/([\\()])/g, '\\$1');
    const text = lines.map((l, i) => `BT /F1 ${i ? 12 : 18} Tf 56 ${780 - i * 22} Td (${esc(l)}) Tj ET`).join('\n');
    const objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
        '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>',
        '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>', `<< /Length ${text.length} >>\nstream\n${text}\nendstream`];
    let out = '%PDF-1.4\n';
    const offsets = objs.map((o, i) => { const at = out.length; out += `${i + 1} 0 obj\n${o}\nendobj\n`; return at; });
    const xref = out.length;
    out += `xref\n0 ${objs.length + 1}\n0000000000 65535 f \n${offsets.map(o => `${String(o).padStart(10, '0')} 00000 n \n`).join('')}`;
    out += `trailer\n<< /Size ${objs.length + 1} /Root 1 0 R >>\nstartxref\n${xref}\n%%EOF\n`;
    return Buffer.from(out, 'latin1');
}

// ---- request checks and Stripe-like payment objects (unpaid until confirmed) ----
const EMAIL = /^[^\s@]+@[^\s@]+\.[^\s@]+$/;
const int = v => (/^-?\d+$/.test(String(v ?? '').trim()) ? parseInt(v, 10) : NaN);
const need = (v, message) => String(v ?? '').trim() || fail(message);
function customerFor(email) {
    const key = String(email).toLowerCase();
    if (!S.customers.has(key)) S.customers.set(key, `cus_${rand(7)}`);
    return S.customers.get(key);
}
function ephemeralKey(customer, stripeVersion) {
    need(stripeVersion, 'The Stripe API version is missing');
    const now = sec(Date.now());
    return { id: `ephkey_${rand(12)}`, object: 'ephemeral_key', associated_objects: [{ type: 'customer', id: customer }],
        created: now, expires: now + 3600, livemode: false, secret: `ek_test_${rand(24)}` };
}
function newIntent(fields) {
    const isPI = fields.amount > 0, id = `${isPI ? 'pi' : 'seti'}_${rand(12)}`;
    const it = Object.assign({ id, clientSecret: `${id}_secret_${rand(8)}`, status: 'requires_confirmation', isPaymentIntent: isPI }, fields);
    S.intents.set(id, it);
    return it;
}
const intentJson = it => (it ? { id: it.id, clientSecret: it.clientSecret, status: it.status, isPaymentIntent: it.isPaymentIntent }
    : { id: '', clientSecret: '', status: '', isPaymentIntent: false });
function confirmIntent(it) {
    if (it.status === 'succeeded') return;
    it.status = 'succeeded';
    if (it.amount > 0) {
        const b = S.bookings.find(x => x.id === it.bookingId);
        if (it.kind === 'booking') b.paid += it.amount;
        S.payments.push({ id: nextId('payment'), kind: it.kind, bookingId: b.id, userId: b.userId, sum: it.amount, date: sec(Date.now()), comment: '' });
    }
}

// ---- seed ----
for (const u of data.users || []) addUser(u);
for (const r of data.reviews || []) {
    S.reviews.push({ id: nextId('review'), tourId: r.tour, bookingId: 0, name: r.name, age: r.age, gender: r.gender, rates: r.rates,
        lang: r.lang, title: r.title, text: r.text, added: sec(Date.now() - (r.daysAgo || 0) * 864e5) });
}
const boot = Date.now();
for (const l of data.liveEvents || []) {
    const t = tourById(l.tour), start = boot - l.startedSecondsAgo * 1000, w = wall(start);
    addEvent({ key: `${t.id}|${w.date}|${w.min}|${l.language}`, tourId: t.id, date: w.date, min: w.min, language: l.language,
        start: start - w.sec * 1000, end: start + l.lengthSeconds * 1000, live: true,
        position: l.position && { latitude: l.position[0], longitude: l.position[1] } });
}

module.exports = {
    S, cfg, data, ApiError, fail, wall, tzOffset, instant, isDate, addDays, weekday, today, parseTime, fmtTime, lengthMin, sec, nextId, rand,
    tourById, cityById, providerById, langName, langId, addUser, userByEmail, mail, issueToken, getEvent, eventPhase, placesLeft,
    availability, placesText, openTimes, finishEvent, addInbox, img, ratingOf, tourReviews, localized, lengthText, tourItem, reviewsBlock,
    providerData, haversine, coordsOf, bookingPhase, money, bookingTips, canReview, canTip, bookingType, userOfBooking, pdf,
    EMAIL, int, need, customerFor, ephemeralKey, newIntent, intentJson, confirmIntent,
};
