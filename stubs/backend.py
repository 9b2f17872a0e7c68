#!/usr/bin/env python3
"""Stand-in for the app's backend (the shop, forum and advice PHP scripts), for runs on this machine.

Not the real server: a small Python 3 program (standard library only) that holds the products,
seedlings, forum posts and advice messages seeded from data.json beside it, in memory, and does the
work of each script the app calls. The app's URLs stay as written: the JVM's http.proxyHost and
http.proxyPort send them here, and each request line carries the absolute URL, read below by path.
Any GET under /upload/ or /uploads/ answers with a small PNG.

    python3 stubs/backend.py [port]      (default 8099, on 127.0.0.1)
"""
import json
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, 'data.json'), encoding='utf-8') as seed:
    DATA = json.load(seed)
with open(os.path.join(HERE, '..', 'src', 'main', 'res', 'drawable', 'ic_thumbnail.png'), 'rb') as picture:
    PNG = picture.read()


def products(table, query):
    rows = DATA[table]
    if 'productcat' in query:
        rows = [row for row in rows if str(row['productcat']) == query['productcat']]
    return {'kangetakilimo': rows}


def advice(query):
    if 'email' in query:
        rows = [m for m in DATA['advice'] if m['useremail'] == query['email']]
    else:
        rows = [m for m in DATA['advice'] if str(m['userid']) == query.get('id')]
    return {'kangetakilimo': rows}


def find(table, key, value):
    return next((row for row in DATA[table] if str(row[key]) == value), None)


def reply(form):
    user = find('users', 'email', form.get('email', ''))
    same_forum = find('forum', 'forum_id', form.get('forum_id', ''))
    if user is None or same_forum is None or not form.get('body'):
        return 'no'
    DATA['forum'].append({
        'id': max(post['id'] for post in DATA['forum']) + 1, 'forum_id': same_forum['forum_id'],
        'subject': same_forum['subject'], 'body': form['body'], 'post_image': '',
        'date_posted': time.strftime('%Y-%m-%d %H:%M:%S'), 'name': user['name'],
        'quote': form.get('quote', ''), 'email': user['email'], 'views': '0',
        'forum_name': same_forum['forum_name'], 'forum_image': same_forum['forum_image']})
    return 'yes'


def edit(form):
    post = find('forum', 'id', form.get('id', ''))
    if post is None or not form.get('body'):
        return 'no'
    post['body'] = form['body']
    return 'yes'


def remove(table, key, value):
    row = find(table, key, value)
    if row is None:
        return 'no'
    DATA[table].remove(row)
    return 'yes'


GETS = {
    '/api/dukakilimo_api.php': lambda q: products('dukakilimo', q),
    '/api/dukamifugo_api.php': lambda q: products('dukamifugo', q),
    '/api/miche_api.php': lambda q: products('miche', q),
    '/app/api_forum.php': lambda q: {'WakiliApp': DATA['forum']},
    '/portal/api_advice.php': advice,
}
POSTS = {
    '/app/api_forum_reply.php': reply,
    '/app/api_forum_edit.php': edit,
    '/app/api_forum_delete.php': lambda f: remove('forum', 'id', f.get('id', '')),
    '/portal/api_deleteadvice.php': lambda f: remove('advice', 'supportid', f.get('supportid', '')),
}


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body, kind):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if '/upload/' in url.path or '/uploads/' in url.path:
            self.answer(200, PNG, 'image/png')
        elif url.path in GETS:
            self.answer(200, json.dumps(GETS[url.path](query)).encode('utf-8'), 'application/json')
        else:
            self.answer(404, b'', 'text/plain')

    def do_POST(self):
        path = urlsplit(self.path).path
        length = int(self.headers.get('Content-Length', 0))
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode('utf-8')).items()}
        if path in POSTS:
            self.answer(200, POSTS[path](form).encode('utf-8'), 'text/plain')
        else:
            self.answer(404, b'', 'text/plain')


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8099
    print('backend stand-in on 127.0.0.1:%d' % port, flush=True)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
