// Stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration (see FirebaseRemoteConfig.java):
// remove() stops the listener from hearing further updates.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
