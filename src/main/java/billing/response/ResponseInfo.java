/*
 * Carries an int and a string tagged with a type fixed by the constructor or factory used. The
 * type only changes toString, while readPackedInt reads the string as a stream of variable-length
 * ints from position onward, moving position past each one.
 */
package billing.response;

import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.m_2;

public final class ResponseInfo {

    public String debugMessage;
    public int position;
    public final int type;

    public ResponseInfo(int type) {
        this.type = type;
    }

    public static ResponseInfo createEmpty() {
        ResponseInfo info = new ResponseInfo(1);
        info.debugMessage = "";
        return info;
    }

    /**
     * Keeps position and message but sets type 2, so the copy prints position as a response code.
     */
    public ResponseInfo copy() {
        ResponseInfo info = new ResponseInfo(2);
        info.position = this.position;
        info.debugMessage = this.debugMessage;
        return info;
    }

    /**
     * Each char below 55296 ends a value, and larger chars add their low 13 bits and continue.
     * Example: chars 57345 then 2 give 1 | (2 << 13) = 16385 and advance position by two. Running
     * off the string's end throws.
     */
    public int readPackedInt() {
        int i = this.position;
        this.position = i + 1;
        String str = this.debugMessage;
        char charAt = str.charAt(i);
        if (charAt < 55296) {
            return charAt;
        }
        int i2 = charAt & 8191;
        int i3 = 13;
        while (true) {
            int i4 = this.position;
            this.position = i4 + 1;
            char charAt2 = str.charAt(i4);
            if (charAt2 < 55296) {
                return i2 | (charAt2 << i3);
            }
            i2 |= (charAt2 & 8191) << i3;
            i3 += 13;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 2: {
                m_2 codes = a_2.l;
                Integer code = this.position;
                return "Response Code: " + (!codes.containsKey(code)
                        ? a_2.RESPONSE_CODE_UNSPECIFIED
                        : (a_2) codes.get(code)).toString()
                        + ", Debug Message: " + this.debugMessage;
            }
            default:
                return super.toString();
        }
    }

    public ResponseInfo(String str) {
        this.type = 3;
        this.debugMessage = str;
        this.position = 0;
    }

    public ResponseInfo(int i, String str) {
        this.type = 0;
        this.position = i;
        this.debugMessage = str;
    }

}
