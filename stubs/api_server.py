#!/usr/bin/env python3
"""Stand-in for the app's servers, which can't be had here: serves on this machine, from
api_data.json, what data.DataSource and data.newnet.RequestSources call. Standard library only.
Run: python3 stubs/api_server.py [port]   (8000 is the app's default API host)
Video pages list their "videoUrl" links as https "phncdn" links on this host; this server
answers them over plain http only."""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "api_data.json")) as f:
    DATA = json.load(f)
FEEDBACK = []  # each feedback posted, in order


def form(text):
    return {k: v[0] for k, v in parse_qs(text).items()}


class Handler(BaseHTTPRequestHandler):
    def send(self, body, code=200, ctype="application/json"):
        data = body if isinstance(body, bytes) else (json.dumps(body) if ctype == "application/json" else body).encode()
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def host(self):
        return self.headers.get("Host", "localhost:8000")

    def video(self, v):
        out = {k: v[k] for k in ("video_id", "type", "name", "category")}
        out["video_link"] = "http://%s/view_video.php?viewkey=%s" % (self.host(), v["key"])
        return out

    def song(self, s):
        return dict(s, link="http://%s/media/%s.mp3" % (self.host(), s["youtube_id"]))

    def videos(self, keep):
        return {"code": 0, "data": [self.video(v) for v in DATA["videos"] if keep(v)]}

    def do_GET(self):
        url = urlparse(self.path)
        q, path = form(url.query), url.path
        if path == "/home":
            return self.send(self.videos(lambda v: v["home"]))
        if path == "/category":
            return self.send(self.videos(lambda v: v["category"] == q.get("category")))
        if path == "/album/search":
            kw = q.get("keyword", "").strip().lower()
            return self.send([{k: a[k] for k in ("playlist_id", "title", "cover")}
                              for a in DATA["albums"] if kw and kw in a["title"].lower()])
        if path == "/album":
            for a in DATA["albums"]:
                if a["playlist_id"] == q.get("playlist_id"):
                    return self.send(dict(a, link="http://%s/playlist/%s" % (self.host(), a["playlist_id"]),
                                          songs=[self.song(s) for s in a["songs"]]))
        if path == "/related":
            # the other songs of the albums that hold this one
            yid = q.get("youtube_id")
            return self.send([self.song(s) for a in DATA["albums"] if any(s["youtube_id"] == yid for s in a["songs"])
                              for s in a["songs"] if s["youtube_id"] != yid])
        if path == "/view_video.php":
            for v in DATA["videos"]:
                if v["key"] == q.get("viewkey"):
                    links = ['{"quality":"%s","videoUrl":"https:\\/\\/%s\\/phncdn\\/%s_%sP.mp4"}'
                             % (p, self.host(), v["key"], p) for p in v["qualities"]]
                    page = "<html><body><script>var flashvars = {\"mediaDefinitions\":[%s]};</script></body></html>"
                    return self.send(page % ",".join(links), ctype="text/html")
        if path == "/feedback":
            return self.send({"count": len(FEEDBACK), "feedback": FEEDBACK})
        if path.startswith(("/media/", "/phncdn/")):
            return self.send(("media of %s\n" % path).encode() * 256, ctype="application/octet-stream")
        self.send({"code": 404, "msg": "not found"}, 404)

    def do_POST(self):
        if urlparse(self.path).path != "/feedback":
            return self.send({"code": 404, "msg": "not found"}, 404)
        fields = form(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        FEEDBACK.append({k: int(fields.get(k, 0)) for k in ("video_id", "feed_type", "reason_id")})
        self.send({"code": 0, "msg": "feedback %d recorded" % len(FEEDBACK)})


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8000
    print("serving on http://localhost:%d/" % port)
    ThreadingHTTPServer(("", port), Handler).serve_forever()
