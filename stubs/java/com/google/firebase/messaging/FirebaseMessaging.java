// Stand-in for Firebase (not served here): nothing is sent or logged anywhere.
package com.google.firebase.messaging;

public class FirebaseMessaging {
}
