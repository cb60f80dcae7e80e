// Stand-in for Firebase Authentication (not served by the registry): a plain sign-in on this machine. A user signs
// in anonymously or with an email typed in (no password check, no network); the same email gives the same user
// again. Auth state listeners are called when added and on every sign-in or sign-out.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> knownUids = new HashSet<>();
    private volatile FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** One signed-in state serves every app instance. */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(UUID.randomUUID().toString(), null, null, true));
    }

    /** Signs in the user of this email; the password is not checked. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String uid = UUID.nameUUIDFromBytes(email.trim().toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
        String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        return signIn(new FirebaseUser(uid, email.trim(), name, false));
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        boolean isNewUser;
        synchronized (knownUids) {
            isNewUser = knownUids.add(user.getUid());
        }
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AdditionalUserInfo getAdditionalUserInfo() {
                return () -> isNewUser;
            }
        });
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) listener.onAuthStateChanged(this);
    }
}
