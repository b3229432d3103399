// Stand-in for the Facebook SDK's CallbackManager (sign-in services are not rebuilt): it holds the
// callback that LoginManager answers.
package com.facebook;

public class CallbackManager {
    public FacebookCallback<?> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
