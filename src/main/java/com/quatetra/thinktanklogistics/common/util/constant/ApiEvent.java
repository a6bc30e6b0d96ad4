package com.quatetra.thinktanklogistics.common.util.constant;

/** An answer from the server, tagged with the request code the screen sent it under. */
public class ApiEvent {
    public static class ResponseEvent {
        public final int requestCode;
        public final String json;

        public ResponseEvent(int requestCode, String json) {
            this.requestCode = requestCode;
            this.json = json;
        }
    }

    public static class ErrorEvent {
        public final int requestCode;
        public final String message;

        public ErrorEvent(int requestCode, String message) {
            this.requestCode = requestCode;
            this.message = message;
        }
    }
}
