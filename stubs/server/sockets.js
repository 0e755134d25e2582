// Stand-in for the app's backend (the real server can't be had): the socket.io side (namespaces
// /running-guides and /chat) and the guide's side of it, played through stub/ HTTP routes (post a
// position, end an event, report a no-show, write in a chat) plus a mail outbox for tests.
'use strict';
const { Server } = require('socket.io');
const X = require('./state');
const A = require('./auth-api');
const { S, fail, need, int } = X;

const ids = v => (Array.isArray(v) ? v : [v]).map(Number).filter(n => n > 0);
const posJson = ev => ({ eventId: ev.id, latitude: ev.position.latitude, longitude: ev.position.longitude });
const eventOr400 = id => S.eventsById.get(+id) || fail('Event not found');

function postPosition(eventId, lat, lng) {
    const ev = eventOr400(eventId);
    if (X.eventPhase(ev) !== 'live') fail('This event is not running');
    if (!(Math.abs(lat = Number(lat)) <= 90 && Math.abs(lng = Number(lng)) <= 180)) fail('latitude and longitude are required');
    ev.position = { latitude: lat, longitude: lng };
    S.bus.emit('position', ev);
    return ev;
}

function attach(server) {
    const io = new Server(server, { allowEIO3: true, cors: { origin: true } });
    const guides = io.of('/running-guides');
    guides.on('connection', sock => {
        sock.on('join', v => {
            const evs = ids(v).map(id => S.eventsById.get(id)).filter(Boolean);
            evs.forEach(ev => sock.join(`event:${ev.id}`));
            const known = evs.filter(ev => ev.position && X.eventPhase(ev) === 'live').map(posJson);
            if (known.length) sock.emit('positions', known);
            evs.filter(ev => X.eventPhase(ev) === 'finished').forEach(ev => sock.emit('finished', { eventId: ev.id }));
        });
        sock.on('leave', v => ids(v).forEach(id => sock.leave(`event:${id}`)));
        if (sock.handshake.query.userType === 'guide') {
            sock.on('position', p => { try { postPosition(p && p.eventId, p && p.latitude, p && p.longitude); } catch { /* a bad position is dropped */ } });
        }
    });

    const chat = io.of('/chat');
    chat.use((sock, next) => {
        const q = Object.assign({}, sock.handshake.query, sock.handshake.auth), b = S.bookings.find(x => x.ref === q.ref);
        if (!b) return next(new Error('Booking not found'));
        if (q.userType !== 'guide' && (q.token !== b.chatToken || +q.userId !== b.userId)) return next(new Error('Unauthorized'));
        sock.data = { b, from: q.userType === 'guide' ? 'guide' : 'customer' };
        next();
    });
    chat.on('connection', sock => {
        const { b, from } = sock.data, room = `chat:${b.ref}`, base = `http://${sock.handshake.headers.host}/`;
        sock.join(room);
        sock.on('message', v => {
            const cm = (v && v.chatMessage) || v || {};
            let m = S.messages.find(x => x.id === +cm.id && x.bookingId === b.id && x.from === from);
            if (!m) {
                if (!String(cm.message || '').trim() || !A.conversationOpen(b)) return;
                m = A.addMessage(b, from, cm.message, base);
            }
            sock.to(room).emit('message', { chatMessage: A.msgJson(m, from === 'guide' ? 'customer' : 'guide'), user: A.socketUser(b, from) });
        });
        sock.on('typing', () => sock.to(room).emit('typing', { user: A.socketUser(b, from) }));
        sock.on('leave', () => sock.leave(room));
    });

    S.bus.on('position', ev => guides.to(`event:${ev.id}`).emit('position', posJson(ev)));
    S.bus.on('finished', ev => guides.to(`event:${ev.id}`).emit('finished', { eventId: ev.id }));
    S.bus.on('chat', (b, m) => chat.to(`chat:${b.ref}`).emit('message', { chatMessage: A.msgJson(m, 'customer'), user: A.socketUser(b, m.from) }));
    return io;
}

const routes = [
    ['GET', 'stub/outbox', 'stub', c => ({ data: S.mails.filter(m => !c.params.to || m.to === String(c.params.to).toLowerCase()) })],
    ['GET', 'stub/device', 'stub', c => ({ data: (X.userByEmail(c.params.email) || fail('User not found')).device })],
    ['GET', 'stub/events', 'stub', () => ({ data: [...S.eventsById.values()].filter(ev => X.eventPhase(ev) === 'live')
        .map(ev => ({ id: ev.id, tour_id: ev.tourId, date: ev.date, time: X.fmtTime(ev.min), language: ev.language, position: ev.position,
            left_sec: Math.floor((ev.end - Date.now()) / 1000) })) })],
    ['POST', 'stub/events/:eventId/position', 'stub', c => ({ data: posJson(postPosition(c.path.eventId, c.params.latitude, c.params.longitude)) })],
    ['POST', 'stub/events/:eventId/finish', 'stub', c => {
        const ev = eventOr400(c.path.eventId);
        X.finishEvent(ev);
        return { data: { eventId: ev.id } };
    }],
    ['POST', 'stub/bookings/:bookingId/no-show', 'stub', c => {
        const b = S.bookings.find(x => x.id === +c.path.bookingId) || fail('Booking not found'), n = int(c.params.persons);
        X.addInbox(b, 'no_show', { persons: isNaN(n) ? null : n });
        return {};
    }],
    ['POST', 'stub/conversation/:ref', 'stub', c => {
        const b = S.bookings.find(x => x.ref === c.path.ref) || fail('Booking not found');
        if (!A.conversationOpen(b)) fail('This conversation is closed');
        const m = A.addMessage(b, 'guide', need(c.params.message, 'The message is empty'), c.base);
        S.bus.emit('chat', b, m);
        return { data: { message: A.msgJson(m, 'guide') } };
    }],
];

module.exports = { attach, routes };
