/*
 * Stand-in for the app's native library "StreamController" (libStreamController.so), which the
 * first commit loads in StreamControllerJniWrapper but does not hold. It is not a decoder: it
 * implements every native that StreamControllerJniWrapper and debug.Monitor declare, opens an RTSP
 * session with the address it is given (OPTIONS, DESCRIBE, SETUP, PLAY over TCP), reads the video
 * frames the camera sends (RTP interleaved on the RTSP connection, one frame per packet with the marker
 * bit) and calls back into the app's StreamingViewResponseHandler as a real stream would:
 *   Benchmark.begin(mac, derivant, "firstFrame") and Benchmark.end(..., "rtsp") once the camera answers
 *   PLAY with 200, connectedCallback on the first frame, streamResolutionRetrievedCallback from
 *   the SDP's "a=x-dimensions:W,H" (640x360 without one), mountTypeRetrievedCallback from
 *   "a=x-mounttype:N" on fisheye streams, timestampRetrievedCallback (epoch seconds) each second
 *   while playing (live: now; playback: from the path's start=ms, moved by seek and speed),
 *   audioRetrievedCallback with silence (8 kHz mono) while playing, disconnectedCallback(0) when the
 *   connection fails or the camera goes away, disconnectedCallback(2) when the camera answers 453
 *   (too many streams), and snapshotRetrievedCallback with a solid-colour RGBA frame.
 * While Monitor.nativeEnable(true) holds, each frame gives debugInfoCallback(frames received, ms since
 * the frame before) and each second dataBrokerFPS(frames received in that second).
 * Rendering calls (setSurface, render, resize, dewarp, rotation, fisheye) only keep their values.
 * Built by the pom (antrun, gcc) into target/native; the tests load it through java.library.path.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <arpa/inet.h>
#include <netdb.h>
#include <poll.h>
#include <stdarg.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/socket.h>
#include <time.h>
#include <unistd.h>

#define AUDIO_RATE 8000
#define TICK_MS 250

static JavaVM *jvm;
static volatile int monitor_enabled;    /* debug.Monitor.nativeEnable */

typedef struct Stream {
    jobject handler;            /* global ref: StreamingViewResponseHandler or CloudPlaybackHandler */
    int flags;                  /* bit 0 fisheye, bit 1 NVR channel */
    pthread_t thread;
    int has_thread;
    volatile int running;
    volatile int paused;
    volatile float speed;
    pthread_mutex_t lock;
    int sock;
    char ip[256];
    int port;
    char path[1024];
    char user[128];
    char pwd[128];
    int width, height;          /* stream resolution */
    int view_width, view_height;
    int dewarp_mode;
    float zoom_ratio;
    float rotation[3];
    double clock_ms;            /* playback position, epoch ms; < 0 for live */
    int mount_type;             /* from the SDP; -1 without one */
    jclass benchmark;           /* global ref: debug.Benchmark, for the device's timings */
    jstring mac, derivant;      /* global refs: the device's key for Benchmark */
    unsigned char pending[8192];/* bytes read past the last RTSP reply (the first frames) */
    size_t pending_len;
} Stream;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) reserved;
    jvm = vm;
    return JNI_VERSION_1_6;
}

static Stream *stream_of(jlong handle) { return (Stream *) (intptr_t) handle; }

static Stream *new_stream(JNIEnv *env, jobject handler, int flags) {
    Stream *s = calloc(1, sizeof(Stream));
    s->handler = handler ? (*env)->NewGlobalRef(env, handler) : NULL;
    s->flags = flags;
    s->speed = 1.0f;
    s->sock = -1;
    s->zoom_ratio = 1.0f;
    s->clock_ms = -1;
    pthread_mutex_init(&s->lock, NULL);
    return s;
}

static void call_void(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    if (!obj) return;
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, name, sig);
    (*env)->DeleteLocalRef(env, cls);
    if (!m) { (*env)->ExceptionClear(env); return; }
    va_list args;
    va_start(args, sig);
    (*env)->CallVoidMethodV(env, obj, m, args);
    va_end(args);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

static void benchmark(JNIEnv *env, Stream *s, const char *method, const char *key) {
    if (!s->benchmark || !s->mac) return;
    jmethodID m = (*env)->GetStaticMethodID(env, s->benchmark, method, "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    if (!m) { (*env)->ExceptionClear(env); return; }
    jstring k = (*env)->NewStringUTF(env, key);
    (*env)->CallStaticVoidMethod(env, s->benchmark, m, s->mac, s->derivant, k);
    (*env)->DeleteLocalRef(env, k);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

static double now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    return ts.tv_sec * 1000.0 + ts.tv_nsec / 1e6;
}

/* "yyyyMMddTHHmmss.SSSZ" (UTC) -> epoch ms; -1 when it does not parse */
static double parse_utc(const char *text) {
    struct tm tm;
    int ms = 0;
    memset(&tm, 0, sizeof tm);
    if (sscanf(text, "%4d%2d%2dT%2d%2d%2d.%3d", &tm.tm_year, &tm.tm_mon, &tm.tm_mday,
               &tm.tm_hour, &tm.tm_min, &tm.tm_sec, &ms) < 6) return -1;
    tm.tm_year -= 1900;
    tm.tm_mon -= 1;
    return timegm(&tm) * 1000.0 + ms;
}

static int connect_to(const char *ip, int port) {
    struct addrinfo hints, *res = NULL;
    char service[16];
    memset(&hints, 0, sizeof hints);
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    snprintf(service, sizeof service, "%d", port);
    if (getaddrinfo(ip, service, &hints, &res) != 0) return -1;
    int fd = -1;
    for (struct addrinfo *a = res; a; a = a->ai_next) {
        fd = socket(a->ai_family, a->ai_socktype, a->ai_protocol);
        if (fd < 0) continue;
        if (connect(fd, a->ai_addr, a->ai_addrlen) == 0) break;
        close(fd);
        fd = -1;
    }
    freeaddrinfo(res);
    return fd;
}

static const char b64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static void base64(const char *in, char *out) {
    size_t n = strlen(in), o = 0;
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) in[i] << 16;
        if (i + 1 < n) v |= (unsigned char) in[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) in[i + 2];
        out[o++] = b64[(v >> 18) & 63];
        out[o++] = b64[(v >> 12) & 63];
        out[o++] = i + 1 < n ? b64[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < n ? b64[v & 63] : '=';
    }
    out[o] = 0;
}

/* Sends one RTSP request and reads its reply (headers + body) into reply; returns the status code,
 * or -1 when the connection fails or closes. */
static int rtsp_request(Stream *s, const char *method, int cseq, const char *extra, char *reply, size_t size) {
    char req[2048], auth[400] = "";
    if (s->user[0]) {
        char plain[260], encoded[360];
        snprintf(plain, sizeof plain, "%s:%s", s->user, s->pwd);
        base64(plain, encoded);
        snprintf(auth, sizeof auth, "Authorization: Basic %s\r\n", encoded);
    }
    int n = snprintf(req, sizeof req, "%s rtsp://%s:%d%s RTSP/1.0\r\nCSeq: %d\r\nUser-Agent: StreamController\r\n%s%s\r\n",
                     method, s->ip, s->port, s->path, cseq, auth, extra ? extra : "");
    if (send(s->sock, req, n, MSG_NOSIGNAL) != n) return -1;
    size_t got = 0;
    reply[0] = 0;
    while (got < size - 1) {
        struct pollfd p = { s->sock, POLLIN, 0 };
        if (poll(&p, 1, 5000) <= 0) return -1;
        ssize_t r = recv(s->sock, reply + got, size - 1 - got, 0);
        if (r <= 0) return -1;
        got += r;
        reply[got] = 0;
        char *end = strstr(reply, "\r\n\r\n");
        if (end) {
            char *cl = strcasestr(reply, "Content-Length:");
            size_t body = cl ? (size_t) atoi(cl + 15) : 0;
            size_t whole = (size_t) (end + 4 - reply) + body;
            if (got >= whole) {
                s->pending_len = got - whole;
                memcpy(s->pending, reply + whole, s->pending_len);
                reply[whole] = 0;
                break;
            }
        }
    }
    int code = 0;
    if (sscanf(reply, "RTSP/1.0 %d", &code) != 1) return -1;
    return code;
}

static void *stream_thread(void *arg) {
    Stream *s = arg;
    JNIEnv *env;
    (*jvm)->AttachCurrentThread(jvm, (void **) &env, NULL);
    jobject h = s->handler;
    char reply[8192];
    int status = 0;

    int fd = connect_to(s->ip, s->port);
    pthread_mutex_lock(&s->lock);
    s->sock = fd;
    pthread_mutex_unlock(&s->lock);
    int code = fd < 0 ? -1 : rtsp_request(s, "OPTIONS", 1, NULL, reply, sizeof reply);
    if (code == 200) code = rtsp_request(s, "DESCRIBE", 2, "Accept: application/sdp\r\n", reply, sizeof reply);
    if (code == 200) {
        char *dim = strstr(reply, "a=x-dimensions:");
        if (!dim || sscanf(dim, "a=x-dimensions:%d,%d", &s->width, &s->height) != 2) {
            s->width = 640;
            s->height = 360;
        }
        char *mount = strstr(reply, "a=x-mounttype:");
        int mount_type = mount ? atoi(mount + 14) : -1;
        code = rtsp_request(s, "SETUP", 3, "Transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n", reply, sizeof reply);
        if (code == 200) code = rtsp_request(s, "PLAY", 4, "Range: npt=0.000-\r\n", reply, sizeof reply);
        if (code == 200 && s->running) {
            /* begin first: end hands its bookkeeping to the main thread, which then owns the maps */
            benchmark(env, s, "begin", "firstFrame");
            benchmark(env, s, "end", "rtsp");
        }
        s->mount_type = mount_type;
    }
    if (code == 453) status = 2;

    if (code == 200) {
        jshortArray silence = (*env)->NewShortArray(env, AUDIO_RATE * TICK_MS / 1000);
        jlong last = -1;
        double last_tick = now_ms(), last_audio = 0, last_frame = 0, second_start = now_ms();
        jlong frames = 0, second_frames = 0;
        size_t size = 70000;
        unsigned char *buf = malloc(size);
        size_t have = s->pending_len;
        memcpy(buf, s->pending, have);
        int ready = have > 0;
        while (s->running) {
            if (!ready) {
                struct pollfd p = { s->sock, POLLIN, 0 };
                ready = poll(&p, 1, TICK_MS);
                if (ready < 0) break;
                if (ready > 0) {
                    ssize_t r = recv(s->sock, buf + have, size - have, 0);
                    if (r <= 0) break;   /* the camera went away */
                    have += r;
                }
            }
            ready = 0;
            /* interleaved packets: '$', channel, 16-bit length, RTP; a video frame ends with the marker bit */
            size_t at = 0;
            while (have - at >= 4) {
                if (buf[at] != '$') { at++; continue; }
                size_t length = (buf[at + 2] << 8) | buf[at + 3];
                if (have - at < 4 + length) break;
                if (buf[at + 1] == 0 && length >= 12 && (buf[at + 5] & 0x80) && !s->paused && s->running) {
                    double t = now_ms();
                    frames++;
                    second_frames++;
                    if (frames == 1) {
                        call_void(env, h, "connectedCallback", "()V");
                        call_void(env, h, "streamResolutionRetrievedCallback", "(II)V", s->width, s->height);
                        if ((s->flags & 1) && s->mount_type >= 0) call_void(env, h, "mountTypeRetrievedCallback", "(I)V", s->mount_type);
                    } else if (monitor_enabled) {
                        call_void(env, h, "debugInfoCallback", "(IJ)V", (jint) frames, (jlong) (t - last_frame));
                    }
                    last_frame = t;
                }
                at += 4 + length;
            }
            memmove(buf, buf + at, have - at);
            have -= at;
            double t = now_ms();
            if (t - second_start >= 1000) {
                if (monitor_enabled && frames > 0) call_void(env, h, "dataBrokerFPS", "(J)V", (jlong) (second_frames * 1000 / (t - second_start)));
                second_frames = 0;
                second_start = t;
            }
            double elapsed = t - last_tick;
            last_tick = t;
            if (s->paused || !s->running || frames == 0) continue;
            pthread_mutex_lock(&s->lock);
            if (s->clock_ms >= 0) s->clock_ms += elapsed * s->speed;
            jlong seconds = (jlong) ((s->clock_ms >= 0 ? s->clock_ms : t) / 1000);
            pthread_mutex_unlock(&s->lock);
            if (seconds != last) {
                last = seconds;
                call_void(env, h, "timestampRetrievedCallback", "(J)V", seconds);
            }
            if (t - last_audio >= TICK_MS) {
                last_audio = t;
                call_void(env, h, "audioRetrievedCallback", "(II[S)V", AUDIO_RATE, 1, silence);
            }
        }
        (*env)->DeleteLocalRef(env, silence);
        free(buf);
    }
    pthread_mutex_lock(&s->lock);
    if (s->sock >= 0) close(s->sock);
    s->sock = -1;
    pthread_mutex_unlock(&s->lock);
    if (s->running) call_void(env, h, "disconnectedCallback", "(I)V", status);
    (*jvm)->DetachCurrentThread(jvm);
    return NULL;
}

static void stop_thread(Stream *s) {
    if (!s->has_thread) return;
    s->running = 0;
    pthread_mutex_lock(&s->lock);
    if (s->sock >= 0) shutdown(s->sock, SHUT_RDWR);
    pthread_mutex_unlock(&s->lock);
    if (!pthread_equal(pthread_self(), s->thread)) pthread_join(s->thread, NULL);
    else pthread_detach(s->thread);
    s->has_thread = 0;
}

static void copy_string(JNIEnv *env, jstring from, char *to, size_t size) {
    to[0] = 0;
    if (!from) return;
    const char *chars = (*env)->GetStringUTFChars(env, from, NULL);
    snprintf(to, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, from, chars);
}

static void send_snapshot(JNIEnv *env, jobject handler, int width, int height) {
    if (width <= 0 || height <= 0) { width = 640; height = 360; }
    jsize size = width * height * 4;
    jbyte *pixels = malloc(size);
    for (jsize i = 0; i < size; i += 4) {      /* RGBA, as Bitmap.copyPixelsFromBuffer reads ARGB_8888 */
        pixels[i] = 0x20; pixels[i + 1] = 0x60; pixels[i + 2] = (jbyte) 0xA0; pixels[i + 3] = (jbyte) 0xFF;
    }
    jbyteArray array = (*env)->NewByteArray(env, size);
    (*env)->SetByteArrayRegion(env, array, 0, size, pixels);
    free(pixels);
    call_void(env, handler, "snapshotRetrievedCallback", "(II[B)V", width, height, array);
    (*env)->DeleteLocalRef(env, array);
}

#define JNI(name) Java_com_telvelia_vortex_StreamControllerJniWrapper_##name

JNIEXPORT jlong JNICALL JNI(initStreamingView)(JNIEnv *env, jclass cls, jobject handler, jint flags, jstring mac, jstring derivant) {
    (void) cls;
    Stream *s = new_stream(env, handler, flags);
    /* found here, on the app's thread: the stream's own thread sees only the system class loader */
    jclass benchmark = (*env)->FindClass(env, "com/telvelia/vortex/debug/Benchmark");
    if (benchmark && mac && derivant) {
        s->benchmark = (*env)->NewGlobalRef(env, benchmark);
        s->mac = (*env)->NewGlobalRef(env, mac);
        s->derivant = (*env)->NewGlobalRef(env, derivant);
    }
    (*env)->ExceptionClear(env);
    return (jlong) (intptr_t) s;
}

JNIEXPORT void JNICALL Java_com_telvelia_vortex_debug_Monitor_nativeEnable(JNIEnv *env, jclass cls, jboolean enable) {
    (void) env; (void) cls;
    monitor_enabled = enable;
}

JNIEXPORT void JNICALL JNI(connectVideoURL)(JNIEnv *env, jclass cls, jlong handle, jstring ip, jint port, jstring url, jstring uid, jstring pwd) {
    (void) cls;
    Stream *s = stream_of(handle);
    if (!s) return;
    stop_thread(s);
    copy_string(env, ip, s->ip, sizeof s->ip);
    copy_string(env, url, s->path, sizeof s->path);
    copy_string(env, uid, s->user, sizeof s->user);
    copy_string(env, pwd, s->pwd, sizeof s->pwd);
    s->port = port;
    char *start = strstr(s->path, "start=");
    s->clock_ms = start ? atof(start + 6) : -1;
    s->paused = 0;
    s->running = 1;
    s->has_thread = pthread_create(&s->thread, NULL, stream_thread, s) == 0;
}

JNIEXPORT void JNICALL JNI(setSurface)(JNIEnv *env, jclass cls, jlong handle, jobject surface) { (void) env; (void) cls; (void) handle; (void) surface; }
JNIEXPORT void JNICALL JNI(render)(JNIEnv *env, jclass cls, jlong handle) { (void) env; (void) cls; (void) handle; }

JNIEXPORT void JNICALL JNI(resize)(JNIEnv *env, jclass cls, jlong handle, jint width, jint height) {
    (void) env; (void) cls;
    Stream *s = stream_of(handle);
    if (s) { s->view_width = width; s->view_height = height; }
}

JNIEXPORT void JNICALL JNI(resume)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    Stream *s = stream_of(handle);
    if (s) s->paused = 0;
}

JNIEXPORT void JNICALL JNI(pause)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    Stream *s = stream_of(handle);
    if (s) s->paused = 1;
}

JNIEXPORT void JNICALL JNI(setPlaybackSpeed)(JNIEnv *env, jclass cls, jlong handle, jfloat speed) {
    (void) env; (void) cls;
    Stream *s = stream_of(handle);
    if (s) s->speed = speed;
}

JNIEXPORT void JNICALL JNI(seekPlaybackStreaming)(JNIEnv *env, jclass cls, jlong handle, jstring start, jstring end) {
    (void) cls; (void) end;
    Stream *s = stream_of(handle);
    if (!s) return;
    char text[64];
    copy_string(env, start, text, sizeof text);
    double ms = parse_utc(text);
    if (ms < 0) return;
    pthread_mutex_lock(&s->lock);
    s->clock_ms = ms;
    pthread_mutex_unlock(&s->lock);
}

JNIEXPORT void JNICALL JNI(stopStreaming)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    Stream *s = stream_of(handle);
    if (s) stop_thread(s);
    /* The handle stays valid (a GL thread may still render with it); its callbacks stop here. */
}

JNIEXPORT void JNICALL JNI(dewarp)(JNIEnv *env, jclass cls, jlong handle, jint mode) {
    (void) env; (void) cls;
    Stream *s = stream_of(handle);
    if (s) s->dewarp_mode = mode;
}

JNIEXPORT void JNICALL JNI(setRotation)(JNIEnv *env, jclass cls, jlong handle, jfloat x, jfloat y, jfloat z) {
    (void) env; (void) cls;
    Stream *s = stream_of(handle);
    if (s) { s->rotation[0] = x; s->rotation[1] = y; s->rotation[2] = z; }
}

JNIEXPORT jfloat JNICALL JNI(fisheyeGetZoomRatio)(JNIEnv *env, jclass cls, jlong handle) {
    (void) env; (void) cls;
    Stream *s = stream_of(handle);
    return s ? s->zoom_ratio : 1.0f;
}

JNIEXPORT void JNICALL JNI(fisheyeSetZoomRatio)(JNIEnv *env, jclass cls, jlong handle, jfloat ratio) {
    (void) env; (void) cls;
    Stream *s = stream_of(handle);
    if (s) s->zoom_ratio = ratio;
}

JNIEXPORT void JNICALL JNI(fisheyeSetTranslateWithPoints)(JNIEnv *env, jclass cls, jlong handle, jfloat x, jfloat y, jfloat dx, jfloat dy) {
    (void) env; (void) cls; (void) handle; (void) x; (void) y; (void) dx; (void) dy;
}

JNIEXPORT void JNICALL JNI(takeSnapshot)(JNIEnv *env, jclass cls, jlong handle) {
    (void) cls;
    Stream *s = stream_of(handle);
    if (s) send_snapshot(env, s->handler, s->width, s->height);
}

/* cloud playback: ExoPlayer decodes into the ViewCell's surface; the handle keeps the view state */

JNIEXPORT jlong JNICALL JNI(cloudPlaybackInitCamera)(JNIEnv *env, jclass cls, jobject handler, jboolean isSceneMode) {
    (void) cls;
    return (jlong) (intptr_t) new_stream(env, handler, isSceneMode ? 1 : 0);
}

JNIEXPORT void JNICALL JNI(cloudSetSurface)(JNIEnv *env, jclass cls, jlong handle, jobject surface) { (void) env; (void) cls; (void) handle; (void) surface; }

JNIEXPORT void JNICALL JNI(cloudPlaybackResize)(JNIEnv *env, jclass cls, jlong handle, jint width, jint height, jboolean fisheye) {
    (void) env; (void) cls; (void) fisheye;
    Stream *s = stream_of(handle);
    if (s) { s->view_width = width; s->view_height = height; }
}

JNIEXPORT void JNICALL JNI(cloudPlaybackRender)(JNIEnv *env, jclass cls, jlong handle, jint width, jint height, jboolean fisheye) {
    (void) env; (void) cls; (void) fisheye;
    Stream *s = stream_of(handle);
    if (s && width > 0 && height > 0) { s->width = width; s->height = height; }
}

JNIEXPORT void JNICALL JNI(cloudPlaybackDewarp)(JNIEnv *env, jclass cls, jlong handle, jint mode) {
    JNI(dewarp)(env, cls, handle, mode);
}

JNIEXPORT void JNICALL JNI(cloudPlaybackFisheyeSetTranslateWithPoints)(JNIEnv *env, jclass cls, jlong handle, jfloat x, jfloat y, jfloat dx, jfloat dy) {
    JNI(fisheyeSetTranslateWithPoints)(env, cls, handle, x, y, dx, dy);
}

JNIEXPORT void JNICALL JNI(cloudPlaybackFisheyeSetZoomRatio)(JNIEnv *env, jclass cls, jlong handle, jfloat ratio) {
    JNI(fisheyeSetZoomRatio)(env, cls, handle, ratio);
}

JNIEXPORT jfloat JNICALL JNI(cloudPlaybackFisheyeGetZoomRatio)(JNIEnv *env, jclass cls, jlong handle) {
    return JNI(fisheyeGetZoomRatio)(env, cls, handle);
}

JNIEXPORT void JNICALL JNI(cloudPlaybackFisheyeRenderInfo)(JNIEnv *env, jclass cls, jlong handle, jint mountType, jint centerX, jint centerY, jint radius, jint lensId) {
    (void) env; (void) cls; (void) handle; (void) mountType; (void) centerX; (void) centerY; (void) radius; (void) lensId;
}

JNIEXPORT void JNICALL JNI(cloudPlaybackTakeSnapshot)(JNIEnv *env, jclass cls, jlong handle, jboolean isSceneMode) {
    (void) cls; (void) isSceneMode;
    Stream *s = stream_of(handle);
    if (s) send_snapshot(env, s->handler, s->width, s->height);
}
