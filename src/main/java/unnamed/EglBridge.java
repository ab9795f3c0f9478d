/*
 * Declares EGL operations: window surface and context creation, config choice, current surface
 * lookup and display termination. Four of the five may throw a checked exception.
 */
package unnamed;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public interface EglBridge {
    EGLSurface createWindowSurface(EGLDisplay display, Object surface, int format, boolean flag) throws m8a.a;

    l8a chooseConfig(int id, int width, int height);

    EGLSurface getCurrentSurface(EGLContext context, EGLDisplay display) throws m8a.a;

    void terminate(EGLDisplay display) throws m8a.a;

    EGLContext createContext(EGLDisplay display, int version, int[] attributes) throws m8a.a;
}
