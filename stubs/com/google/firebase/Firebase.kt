// Stands in for firebase-common-ktx's Firebase entry object (the app ships no Firebase project).
package com.google.firebase

object Firebase
