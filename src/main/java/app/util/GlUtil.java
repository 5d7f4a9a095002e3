/*
 * GL helpers. One brings up a temporary EGL display, pbuffer surface and context just long enough
 * to read one GL integer. The other drives a task through at most two levels of Callable results
 * and reports each outcome to a listener.
 */
package app.util;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.util.concurrent.Callable;

public abstract class GlUtil {

    // Creates a throwaway 64x64 pbuffer context to read GL_MAX_TEXTURE_SIZE.
    public static int queryMaxTextureSize() {
        EGLDisplay display = EGL14.eglGetDisplay(0);
        int[] version = new int[2];
        // version receives the EGL major number at index 0 and the minor number at index 1.
        EGL14.eglInitialize(display, version, 0, version, 1);
        int[] configAttributes = {12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344};
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, numConfigs, 0);
        // When no config matches, 0 is returned before any surface or context is created.
        if (numConfigs[0] == 0) {
            return 0;
        }
        EGLConfig config = configs[0];
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, new int[]{12375, 64, 12374, 64, 12344}, 0);
        EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, 12344}, 0);
        // glGetIntegerv needs a current context, so the context must be made current on the
        // pbuffer before the query.
        EGL14.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(3379, maxSize, 0);
        EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
        // The context is released before its surface and context are destroyed, and the display is
        // terminated last.
        EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        return maxSize[0];
    }

    public static boolean runCallableChain(I6.d_2 task, I6.e_2 listener) {
        // false tells the caller the task was not handled here; every other path returns true
        // after reporting to the listener.
        if (!(task instanceof Callable)) {
            return false;
        }

        Object result;
        try {
            result = ((Callable<?>) task).call();
        } catch (Throwable t) {
            // Each throwable first goes through ErrorUtil.rethrowIfFatal and then to O6.b_2.b with
            // the listener.
            ErrorUtil.rethrowIfFatal(t);
            O6.b_2.b(t, listener);
            return true;
        }

        // A null result is reported with O6.b_2.a instead of being passed on.
        if (result == null) {
            O6.b_2.a(listener);
            return true;
        }

        try {
            // A result that is not an I6.d_2 fails this cast and is reported like a thrown error.
            task = (I6.d_2) result;
        } catch (Throwable t) {
            ErrorUtil.rethrowIfFatal(t);
            O6.b_2.b(t, listener);
            return true;
        }

        if (task instanceof Callable) {
            Object secondResult;
            try {
                secondResult = ((Callable<?>) task).call();
            } catch (Throwable t) {
                ErrorUtil.rethrowIfFatal(t);
                O6.b_2.b(t, listener);
                return true;
            }
            if (secondResult == null) {
                O6.b_2.a(listener);
                return true;
            }

            // The second value is wrapped with the listener, handed to listener.b, then run on
            // this thread.
            U6.K_2 runnable = new U6.K_2(listener, secondResult);
            listener.b(runnable);
            runnable.run();
        } else {
            // A second task that is not Callable is given the listener through d.
            task.d(listener);
        }
        return true;
    }
}
