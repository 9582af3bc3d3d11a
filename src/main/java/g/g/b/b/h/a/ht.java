/*
 * Decodes Parcel transactions for the interface descriptor given to iv1 and forwards each to an
 * abstract method of et, leaving the real work to subclasses. Q7 maps each code from 1 to 18 to
 * one method, reading arguments from data in the order the caller wrote them. Calls that return a
 * value write a no-exception header and then the value to reply, and return at once. Calls without
 * a result break out of the switch and share the header written after it. Any other code returns
 * false and writes nothing to reply.
 */
package g.g.b.b.h.a;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;
import java.util.Map;

public abstract class ht extends iv1 implements et {
    public ht() {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
    }

    @Override
    public final boolean Q7(int code, Parcel data, Parcel reply, int flags) {
        String text;
        switch (code) {
            case 1:
                Q1(kv1.b(data, Bundle.CREATOR));
                break;
            case 2:
                Bundle resultBundle = X4(kv1.b(data, Bundle.CREATOR));
                // Header first, payload second: reply is read back in the same order it was
                // written.
                reply.writeNoException();
                kv1.g(reply, resultBundle);
                return true;
            case 3:
                // Java evaluates arguments left to right, so the first readString gets the first
                // String the caller wrote; swapping parameters here would swap the values.
                W0(data.readString(), data.readString(), kv1.b(data, Bundle.CREATOR));
                break;
            case 4:
                k5(data.readString(), data.readString(), g.g.b.b.e.a.a_2.d0(data.readStrongBinder()));
                break;
            case 5:
                Map resultMap = s1(data.readString(), data.readString(), kv1.e(data));
                reply.writeNoException();
                reply.writeMap(resultMap);
                return true;
            case 6:
                int resultInt = y7(data.readString());
                reply.writeNoException();
                reply.writeInt(resultInt);
                return true;
            case 7:
                j3(kv1.b(data, Bundle.CREATOR));
                break;
            case 8:
                clearConditionalUserProperty(data.readString(), data.readString(), kv1.b(data, Bundle.CREATOR));
                break;
            case 9:
                List resultList = W2(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeList(resultList);
                return true;
            case 10:
                text = G4();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 11:
                text = U1();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 12:
                long resultLong = u5();
                reply.writeNoException();
                reply.writeLong(resultLong);
                return true;
            case 13:
                n5(data.readString());
                break;
            case 14:
                p7(data.readString());
                break;
            case 15:
                t2(g.g.b.b.e.a.a_2.d0(data.readStrongBinder()), data.readString(), data.readString());
                break;
            case 16:
                text = D5();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 17:
                text = a3();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 18:
                text = P1();
                reply.writeNoException();
                reply.writeString(text);
                return true;
            default:
                return false;
        }
        // Shared by every case that ends with break (1, 3, 4, 7, 8, 13, 14 and 15), marking
        // success with no payload.
        reply.writeNoException();
        return true;
    }
}
