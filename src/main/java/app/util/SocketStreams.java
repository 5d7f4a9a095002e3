/*
 * Wraps sockets and streams in the f8 source and sink types and recognizes one form of
 * AssertionError. Each socket wrapper builds one V7.h_2 from the socket and uses it both inside
 * the stream wrapper and around it. formatLenient substitutes %s placeholders and tolerates
 * exceptions from an argument's toString.
 */
package app.util;

import z7.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class SocketStreams {

    public static final f8.q_2 buffer(f8.v_2 source) {
        Intrinsics.f(source, "<this>");
        return new f8.q_2(source);
    }

    public static final boolean isGetsocknameFailure(AssertionError assertionError) {
        Logger logger = f8.n_2.a;
        Throwable cause = assertionError.getCause();
        // Both a non-null cause and a non-null message that F7.j_2.i accepts against the
        // "getsockname failed" text are needed; anything else returns false.
        if (cause != null) {
            String message = assertionError.getMessage();
            if (message == null ? false : F7.j_2.i(message, "getsockname failed", false)) {
                return true;
            }
        }
        return false;
    }

    public static final f8.a_2 sink(Socket socket) throws IOException {
        Logger logger = f8.n_2.a;
        V7.h_2 socketTimeout = new V7.h_2(2, socket);
        // getOutputStream throws IOException when the socket is closed or not connected.
        OutputStream outputStream = socket.getOutputStream();
        Intrinsics.e(outputStream, "getOutputStream()");
        f8.a_2 streamSink = new f8.a_2(outputStream, socketTimeout);
        // The same socketTimeout instance is shared by the inner and outer f8.a_2.
        return new f8.a_2(socketTimeout, streamSink);
    }

    public static final f8.b_2 source(InputStream inputStream) {
        Logger logger = f8.n_2.a;
        Intrinsics.f(inputStream, "<this>");
        // Unlike the socket overload, a new f8.y_2 is paired with the stream.
        return new f8.b_2(inputStream, new f8.y_2());
    }

    public static final f8.b_2 source(Socket socket) throws IOException {
        Logger logger = f8.n_2.a;
        V7.h_2 socketTimeout = new V7.h_2(2, socket);
        InputStream inputStream = socket.getInputStream();
        Intrinsics.e(inputStream, "getInputStream()");
        f8.b_2 streamSource = new f8.b_2(inputStream, socketTimeout);
        return new f8.b_2(socketTimeout, streamSource);
    }

    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
    public static String formatLenient(String format, Object... args) {
        int i = 0;
        while (i < args.length) {
            Object arg = args[i];
            // The first pass replaces each entry of args with its string, rewriting the caller's
            // array when one is passed directly, and null becomes "null".
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // A toString that throws an Exception is replaced by Class@identityHash text
                    // and logged at WARNING.
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    String str = arg.getClass().getName() + '@' + hexString;
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(str), e);
                    arg = "<" + str + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = arg;
            i++;
        }
        // Capacity assumes about 16 characters per argument on top of the format's length.
        StringBuilder sb2 = new StringBuilder((args.length * 16) + format.length());
        int i3 = 0;
        int start = 0;
        while (i3 < args.length) {
            int placeholder = format.indexOf("%s", start);
            // Substitution stops at the first missing %s. Example: ("a=%s b=%s", 1) gives "a=1
            // b=%s".
            if (placeholder != -1) {
                sb2.append(format, start, placeholder);
                sb2.append(args[i3]);
                start = placeholder + 2;
                i3++;
            } else {
                break;
            }
        }
        sb2.append(format, start, format.length());
        // Arguments left without a placeholder go in brackets: ("x=%s", 1, 2, 3) gives "x=1 [2,
        // 3]".
        if (i3 < args.length) {
            sb2.append(" [");
            sb2.append(args[i3]);
            for (int i5 = i3 + 1; i5 < args.length; i5++) {
                sb2.append(", ");
                sb2.append(args[i5]);
            }
            sb2.append(']');
        }
        return sb2.toString();
    }
}
