// Stand-in for the PrideNia server, which can't be had here: the sign-in REST calls on port 3000
// and the Socket.IO relay on port 80 (the base address). Users come from users.txt beside this
// file, a "name password" line each; tokens live in memory. A line "<userName> <rhythm>" on
// standard input (e.g. "alice short_long_short") sends that rhythm to the account's phones.
// Start: node stubs/server.js
'use strict';
const crypto = require('crypto');
const fs = require('fs');
const http = require('http');
const path = require('path');
const readline = require('readline');
const { Server } = require('socket.io');

const users = fs.readFileSync(path.join(__dirname, 'users.txt'), 'utf8')
  .split('\n').map((line) => line.trim().split(/\s+/)).filter((parts) => parts.length === 2)
  .map(([userName, password], index) => ({ userName, password, _id: String(index + 1), status: 1 }));
const sessions = new Map(); // token -> { user, deviceId }
const channels = new Map(); // userName -> { channelName, appID, channelToken }

const newToken = () => crypto.randomBytes(24).toString('hex');
const userData = (user, token) => ({ userName: user.userName, _id: user._id, token, status: user.status });

function login(form) {
  const user = users.find((u) => u.userName === form.get('userName') && u.password === form.get('password'));
  if (!user) return { error: true, message: 'Sai tên đăng nhập hoặc mật khẩu' };
  const token = newToken();
  sessions.set(token, { user, deviceId: form.get('deviceId') });
  if (!channels.has(user.userName)) {
    channels.set(user.userName, { channelName: user.userName, appID: form.get('appPackage'), channelToken: newToken() });
  }
  return { error: false, message: 'Đăng nhập thành công', data: { token, user: userData(user, token) } };
}

function checkToken(form) {
  const token = form.get('token');
  const session = sessions.get(token);
  if (!session || session.deviceId !== form.get('deviceId')) {
    return { error: true, message: 'Phiên đăng nhập đã hết hạn, vui lòng đăng nhập lại' };
  }
  return { error: false, message: 'OK', data: { token, user: userData(session.user, token) } };
}

function logout(form) {
  const token = form.get('token');
  const session = sessions.get(token);
  sessions.delete(token);
  return { token: '', user: session && session.user._id === form.get('_id') ? userData(session.user, '') : null };
}

function getChannel(headers) {
  const session = sessions.get(headers['access-token']);
  if (!session) return { error: true, message: 'Token không hợp lệ' };
  return { error: false, message: 'OK', data: { channel: channels.get(session.user.userName) } };
}

const rest = http.createServer((req, res) => {
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    const url = new URL(req.url, 'http://localhost');
    const form = new URLSearchParams(body);
    const routes = {
      'POST /api/login': () => login(form),
      'POST /api/check-token': () => checkToken(form),
      'POST /api/logout': () => logout(form),
      'GET /api/get-channel': () => getChannel(req.headers),
    };
    const route = routes[`${req.method} ${url.pathname}`];
    res.writeHead(route ? 200 : 404, { 'Content-Type': 'application/json; charset=utf-8' });
    res.end(JSON.stringify(route ? route() : { error: true, message: 'Không tìm thấy' }));
  });
});
rest.listen(3000, () => console.log('REST on port 3000'));

const io = new Server(80);
io.on('connection', (socket) => {
  socket.on('bluetooth-vibrate', (data) => {
    io.emit(`${data.userName}-bluetooth-vibrate`, { vibrate: data.vibrate });
  });
  socket.on('bluetooth-open-device', (data) => {
    io.emit(`${data.userName}-bluetooth-open-device`, { 'key-open-device': data['key-open-device'] });
  });
});
console.log('Socket.IO on port 80');

readline.createInterface({ input: process.stdin }).on('line', (line) => {
  const [userName, rhythm] = line.trim().split(/\s+/);
  if (userName && rhythm) io.emit(userName, { vibrate: rhythm });
});
