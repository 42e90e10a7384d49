/*
 * Returns the default FirebaseFirestore instance each time it is called.
 */
package com.dordatix.lead.utils.fire;

import com.google.firebase.firestore.FirebaseFirestore;

public class FSConnect {

    public static FirebaseFirestore get() {
        return FirebaseFirestore.getInstance();
    }
}
