#!/usr/bin/env node
// Stand-in for the app's backend (the real server can't be had). Start: `node stubs/server [port]`
// (port from argv[2], else env PORT, else 8080; 0 picks a free one). Prints one line
// "stub backend listening on http://localhost:<port>/" when ready; stops cleanly on SIGTERM/SIGINT.
// Settings (env): TOKEN_TTL_SECONDS, REFRESH_TTL_SECONDS, MIN_APP_VERSION, RESERVATION_TTL_SECONDS,
// DATA_FILE, LOG=1 (log requests and mails). See README.md.
'use strict';
const http = require('http');
const X = require('./state');
const sockets = require('./sockets');
const { S, cfg, ApiError } = X;

// route: [verb, path pattern, "mode [auth]", handler]. Modes: old = OldMainResponse (status:true,
// errors as status:false with HTTP 200); new = MainResponse (status:200, errors as HTTP 400
// {status,data:{errorMessage,errorCode}}); newb = OldMainResponse class read in NEW mode; bare = no
// status key (classes without an envelope or missing from the app); stub = test aids. Auth: user =
// Bearer token required, opt = used when sent.
const routes = [...require('./tour-api'), ...require('./auth-api'), ...sockets.routes].map(([verb, pattern, mode, fn]) => {
    const names = [], rx = new RegExp('^' + pattern.split('/').map(s => (s[0] === ':' ? (names.push(s.slice(1)), '([^/]+)') : s.replace(/[.-]/g, '\\$&'))).join('/') + '$');
    const [kind, auth] = mode.split(' ');
    return { verb, rx, names, kind, auth, fn, params: names.length };
}).sort((a, b) => a.params - b.params);

const PNG = Buffer.from('iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==', 'base64');
const cmpVersion = (a, b) => {
    const x = String(a).split('.').map(Number), y = String(b).split('.').map(Number);
    for (let i = 0; i < Math.max(x.length, y.length); i++) if ((x[i] || 0) !== (y[i] || 0)) return (x[i] || 0) - (y[i] || 0);
    return 0;
};

function send(res, status, body, type = 'application/json; charset=utf-8') {
    const buf = Buffer.isBuffer(body) ? body : Buffer.from(JSON.stringify(body));
    res.writeHead(status, { 'Content-Type': type, 'Content-Length': buf.length });
    res.end(buf);
}
function readBody(req) {
    return new Promise((resolve, reject) => {
        const chunks = [];
        let size = 0;
        req.on('data', c => { size += c.length; if (size > 20e6) { reject(new ApiError('The request is too large')); req.destroy(); } else chunks.push(c); });
        req.on('end', () => resolve(Buffer.concat(chunks).toString('utf8')));
        req.on('error', reject);
    });
}
function parseBody(type, text) {
    if (!text) return {};
    if (/json/i.test(type || '')) {
        try { return JSON.parse(text) || {}; } catch { throw new ApiError('The request body is not valid JSON'); }
    }
    return Object.fromEntries(new URLSearchParams(text));
}
function authenticate(c, level) {
    const m = /^Bearer\s+(\S+)$/i.exec(c.headers.authorization || '');
    if (!m) {
        if (level === 'user') throw new ApiError('Unauthenticated', 401, 401);
        return;
    }
    const t = S.tokens.get(m[1]), u = t && S.users.find(x => x.id === t.userId);
    if (!u) throw new ApiError('Unauthenticated', 401, 401);
    if (t.expires <= Date.now()) throw new ApiError('The access token has expired', 401, 401);
    Object.assign(c, { user: u, token: t });
}
const ok = (kind, out) => (kind === 'old' ? { status: true, error: { code: 0, message: '' }, ...out }
    : kind === 'newb' ? { status: true, ...out } : kind === 'bare' ? out : { status: 200, ...out });

async function handle(req, res) {
    const url = new URL(req.url, 'http://localhost');
    const path = url.pathname.replace(/^\/+|\/+$/g, '').replace(/^api\//, '');
    if (req.method === 'GET' && /^img\/[\w.-]+\.png$/.test(path)) return send(res, 200, PNG, 'image/png');
    const avatar = /^avatars\/(\d+)-\d+\.(png|jpg)$/.exec(path);
    if (req.method === 'GET' && avatar) {
        const u = S.users.find(x => x.id === +avatar[1] && x.avatarBytes);
        return u ? send(res, 200, u.avatarBytes, avatar[2] === 'png' ? 'image/png' : 'image/jpeg') : send(res, 404, { status: 404 });
    }
    const route = routes.find(r => r.verb === req.method && r.rx.test(path));
    let kind = route ? route.kind : 'new';
    try {
        if (!route) throw new ApiError(`No route ${req.method} ${path}`, 404, 404);
        const args = route.rx.exec(path).slice(1).map(decodeURIComponent);
        const c = { headers: req.headers, base: `http://${req.headers.host || 'localhost'}/`,
            path: Object.fromEntries(route.names.map((n, i) => [n, args[i]])) };
        c.params = Object.assign(Object.fromEntries(url.searchParams), parseBody(req.headers['content-type'], await readBody(req)));
        c.locale = c.path.locale === 'es' ? 'es' : 'en';
        const version = req.headers['app-version'] || req.headers['x-app-version'] || c.params.app_version;
        if (kind !== 'stub' && version && cmpVersion(version, cfg.minAppVersion) < 0) {
            throw new ApiError(`A new version of the app is available (${cfg.minAppVersion}); please update`, 303, 303);
        }
        if (route.auth) authenticate(c, route.auth);
        send(res, 200, ok(kind, await route.fn(c)));
    } catch (e) {
        if (!(e instanceof ApiError)) {
            console.error(e);
            e = new ApiError('Something went wrong on the server', 500, 500);
        }
        if (kind === 'old' && e.status !== 401) return send(res, 200, { status: false, error: { code: e.code || e.status, message: e.message } });
        send(res, e.status, { status: e.status, data: { errorMessage: e.message, errorCode: e.code } });
    } finally {
        if (process.env.LOG) console.log(`${req.method} ${req.url} -> ${res.statusCode}`);
    }
}

const server = http.createServer((req, res) => { handle(req, res); });
const io = sockets.attach(server);
const ticker = setInterval(() => {
    for (const ev of S.eventsById.values()) if (!ev.notified && X.eventPhase(ev) === 'finished') X.finishEvent(ev);
}, 1000);
const port = process.argv[2] !== undefined ? +process.argv[2] : +(process.env.PORT || 8080);
server.listen(port, () => console.log(`stub backend listening on http://localhost:${server.address().port}/`));

function stop() {
    clearInterval(ticker);
    io.close(() => process.exit(0)); // also closes the http server
    server.closeAllConnections();
    setTimeout(() => process.exit(0), 2000).unref();
}
process.on('SIGTERM', stop);
process.on('SIGINT', stop);
