package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.provider.Settings;

import java.io.FileNotFoundException;
import java.io.OutputStream;

import org.json.JSONObject;

final class B implements ZoomEncryptStrings {
    // Key and character table used to decode the obfuscated strings.
    private static long Ɩ;
    private static char[] І;
    // Counters driving the opaque branches.
    private static int і;
    private static int Ӏ;
    // Cached key material.
    private static byte[] Ι;
    // Shared instance loaded from storage.
    private static B ı;
    private int ǃ;
    private boolean ι;
    private bo.Z ɩ;

    static {
        Ӏ = 1;
        і();
        Ι = null;
        ı = null;
        int step = і + 85;
        Ӏ = step % 128;
        int parity = step % 2;
    }

    B(Context context, byte marker) throws Exception {
        this(context);
    }

    static int access$3700(B storage) {
        int step = і + 23;
        Ӏ = step % 128;
        int previous;
        int updated;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            previous = storage.ǃ;
            updated = previous + 0;
        } else {
            previous = storage.ǃ;
            updated = previous - 1;
        }
        storage.ǃ = updated;
        return previous;
    }

    static int access$3900(B storage, int count) {
        int step = Ӏ + 89;
        і = step % 128;
        int parity = step % 2;
        storage.ǃ = count;
        int later = і + 57;
        Ӏ = later % 128;
        if ((later % 2 == 0 ? 68 : 28) != 28) {
            try {
                ((B) null).super$hashCode();
                return count;
            } catch (Throwable t) {
                throw t;
            }
        }
        return count;
    }

    static int access$4000(B storage) {
        int step = і + 45;
        Ӏ = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        int count = storage.ǃ;
        if (branch != 1) {
            try {
                int trap = 16 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return count;
    }

    static boolean access$4300(B storage, boolean flag) {
        int step = Ӏ + 39;
        і = step % 128;
        int branch = step % 2 != 0 ? 99 : 76;
        storage.ι = flag;
        if (branch == 99) {
            try {
                int trap = 28 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return flag;
    }

    static bo.Z access$4400(B storage, bo.Z data) {
        int step = і + 57;
        Ӏ = step % 128;
        int parity = step % 2;
        storage.ɩ = data;
        int later = Ӏ + 53;
        і = later % 128;
        if ((later % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 38 / 0;
                return data;
            } catch (Throwable t) {
                throw t;
            }
        }
        return data;
    }

    private B(Context context) throws Exception {
        String encryptionFilename = a_2.ǃ(ǃ(context), ɩ(13, 78, '\uc4c3').intern());
        byte[] secret = ɹ(context);
        try {
            byte[] encryptedStuff = e.ǃ(context, encryptionFilename, secret);
            String loadedFileString = new String(encryptedStuff, 0, encryptedStuff.length, ɩ(5, 0, '\ud0f7').intern());
            JSONObject loadedFileJSON = new JSONObject(loadedFileString);
            this.ǃ = loadedFileJSON.getInt(ɩ(14, 5, '\u0d50').intern());
            this.ι = loadedFileJSON.optBoolean(ɩ(9, 19, '\uef66').intern());
            String packedSavedState = loadedFileJSON.optString(ɩ(8, 28, '\u0000').intern(), null);
            if (packedSavedState == null) {
                this.ɩ = new bo.Z();
                return;
            }
            com.jalvolia.zoom.sdk.libs.af gson = new com.jalvolia.zoom.sdk.libs.af();
            Object unpacked = gson.ı(packedSavedState, bo.Z.class);
            this.ɩ = (bo.Z) com.jalvolia.zoom.sdk.libs.bj.ι(bo.Z.class).cast(unpacked);
        } catch (FileNotFoundException ex) {
            this.ǃ = 0;
            this.ɩ = new bo.Z();
        }
    }

    private static synchronized B Ι(Context context) throws Exception {
        int step = Ӏ + 43;
        і = step % 128;
        cached: {
            if ((step % 2 != 0 ? 9 : 54) != 9) {
                if (B.ı != null) {
                    break cached;
                }
            } else {
                B current = B.ı;
                try {
                    int trap = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
                if (current != null) {
                    break cached;
                }
            }
            B.ı = new B(context);
            int later = Ӏ + 29;
            і = later % 128;
            if (later % 2 != 0) {}
        }
        B instance = B.ı;
        int last = і + 21;
        Ӏ = last % 128;
        if (last % 2 == 0) {
            try {
                int trap = 60 / 0;
                return instance;
            } catch (Throwable t) {
                throw t;
            }
        }
        return instance;
    }

    private static synchronized bo.Z ɹ() {
        int step = і + 101;
        Ӏ = step % 128;
        int parity = step % 2;
        if ((ı != null ? 1 : 0) != 0) {
            int later = Ӏ + 47;
            і = later % 128;
            int laterParity = later % 2;
            bo.Z data = ı.ɩ;
            int last = і + 35;
            Ӏ = last % 128;
            if ((last % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int trap = 96 / 0;
                    return data;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return data;
        }
        try {
            throw new RuntimeException(ɩ(16, 36, '\u0000').intern());
        } catch (Exception ex) {
            S.Ι(ex);
            return new bo.Z();
        }
    }

    // Loads the stored key, trying a second file name and finally generating and saving a new random key.
    private static byte[] І(Context context) throws Exception {
        String zoomSystemId = Settings.Secure.getString(context.getContentResolver(), ɩ(10, 58, '\u52e8').intern());
        String zoomCachedKeyLoc = a_2.ı(String.valueOf(context.getPackageName()) + zoomSystemId + ɩ(10, 68, '\u3c76').intern());
        byte[] zoomCachedOriginalKey = null;
        try {
            zoomCachedOriginalKey = e.Ι(context, zoomCachedKeyLoc);
            int step = Ӏ + 89;
            і = step % 128;
            int parity = step % 2;
        } catch (FileNotFoundException ex) {
        }
        if (zoomCachedOriginalKey == null) {
            String zoomImTheOriginal = a_2.ı(String.valueOf(context.getPackageName()) + ɩ(10, 58, '\u52e8').intern() + ɩ(10, 68, '\u3c76').intern());
            try {
                zoomCachedOriginalKey = e.Ι(context, zoomImTheOriginal);
                OutputStream fos = context.openFileOutput(zoomCachedKeyLoc, 0);
                fos.write(zoomCachedOriginalKey);
                fos.close();
                int step = Ӏ + 21;
                і = step % 128;
                int parity = step % 2;
            } catch (FileNotFoundException ex) {
            }
        }
        if (zoomCachedOriginalKey == null) {
            int step = Ӏ + 69;
            і = step % 128;
            int parity = step % 2;
            zoomCachedOriginalKey = bu.ı(32, 128);
            OutputStream fos2 = context.openFileOutput(zoomCachedKeyLoc, 0);
            fos2.write(zoomCachedOriginalKey);
            fos2.close();
        }
        return zoomCachedOriginalKey;
    }

    static byte[] ǃ(Context context) throws Exception {
        int step = Ӏ + 91;
        і = step % 128;
        int parity = step % 2;
        if ((Ι == null ? 1 : 0) != 0) {
            int later = і + 17;
            Ӏ = later % 128;
            int branch = later % 2 == 0 ? 1 : 0;
            byte[] key = І(context);
            if (branch != 1) {
                Ι = key;
            } else {
                Ι = key;
                try {
                    int trap = 80 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }
        return a_2.ι(new byte[][]{Ι});
    }

    static boolean ı(Context context) {
        int step = і + 95;
        Ӏ = step % 128;
        int parity = step % 2;
        int positive;
        try {
            positive = Ι(context).ǃ > 0 ? 34 : 78;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        if (positive != 78) {
            int later = Ӏ + 69;
            і = later % 128;
            if (later % 2 != 0) {
                try {
                    ((B) null).super$hashCode();
                    return true;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return true;
        }
        int last = Ӏ + 7;
        і = last % 128;
        if ((last % 2 != 0 ? 86 : 12) != 86) {
            return false;
        }
        try {
            int trap = 39 / 0;
            return false;
        } catch (Throwable t) {
            throw t;
        }
    }

    static void ɩ(Context context, final boolean flag, final bo.Z data) {
        new V((byte) 0) {
            @Override
            final void ǃ(B storage) {
                B.access$4300(storage, flag);
                B.access$3900(storage, data.ɩ.intValue());
                B.access$4400(storage, data);
            }
        }.ι(context);
        int step = Ӏ + 121;
        і = step % 128;
        int parity = step % 2;
    }

    static void ɩ(Context context) {
        new V((byte) 0) {
            @Override
            final void ǃ(B storage) {
                if (B.access$4000(storage) > 0) {
                    B.access$3700(storage);
                }
            }
        }.ι(context);
        int step = Ӏ + 41;
        і = step % 128;
        int parity = step % 2;
    }

    static boolean ι(Context context) {
        int step = і + 103;
        Ӏ = step % 128;
        int branch = step % 2 == 0 ? 33 : 30;
        boolean flag;
        try {
            if (branch == 30) {
                return Ι(context).ι;
            }
            flag = Ι(context).ι;
        } catch (Exception ex) {
            return false;
        }
        try {
            int trap = ((Object[]) null).length;
            return flag;
        } catch (Exception ex) {
            return false;
        }
    }

    static boolean ǃ() {
        int step = і + 27;
        Ӏ = step % 128;
        int parity = step % 2;
        boolean value = ɹ().ǃ;
        int later = і + 89;
        Ӏ = later % 128;
        if ((later % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = ((Object[]) null).length;
                return value;
            } catch (Throwable t) {
                throw t;
            }
        }
        return value;
    }

    static boolean ı() {
        int step = і + 113;
        Ӏ = step % 128;
        boolean value;
        if ((step % 2 == 0 ? 60 : 13) != 13) {
            value = ɹ().ı;
            try {
                int trap = 96 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            value = ɹ().ı;
        }
        int later = Ӏ + 37;
        і = later % 128;
        int laterParity = later % 2;
        return value;
    }

    static boolean ɩ() {
        int step = і + 39;
        Ӏ = step % 128;
        int parity = step % 2;
        if ((!ɹ().Ɩ.booleanValue() ? 6 : 61) != 6) {
            return false;
        }
        int later = і + 95;
        Ӏ = later % 128;
        if (later % 2 == 0) {}
        return true;
    }

    static Double Ι() {
        int step = і + 77;
        Ӏ = step % 128;
        int parity = step % 2;
        Double value = ɹ().ɹ;
        int later = і + 97;
        Ӏ = later % 128;
        int laterParity = later % 2;
        return value;
    }

    static int ι() {
        int step = і + 43;
        Ӏ = step % 128;
        int value;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            value = ɹ().ι.intValue();
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            value = ɹ().ι.intValue();
        }
        return value;
    }

    static boolean І() {
        int step = і + 15;
        Ӏ = step % 128;
        boolean value;
        if ((step % 2 == 0 ? 81 : 7) != 7) {
            value = ɹ().і;
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            value = ɹ().і;
        }
        return value;
    }

    private static byte[] ɹ(Context context) throws Exception {
        int step = Ӏ + 113;
        і = step % 128;
        int parity = step % 2;
        byte[] secret = a_2.ı(ǃ(context), ɩ(14, 91, '\u6552').intern());
        int later = і + 81;
        Ӏ = later % 128;
        int laterParity = later % 2;
        return secret;
    }

    // Makes the given instance the shared one and writes its state, encrypted, to storage.
    static void access$4600(B updated, Context context) throws Exception {
        B.ı = updated;
        JSONObject zoomNewFile = new JSONObject();
        zoomNewFile.put(ɩ(14, 5, '\u0d50').intern(), updated.ǃ);
        zoomNewFile.put(ɩ(9, 19, '\uef66').intern(), updated.ι);
        com.jalvolia.zoom.sdk.libs.af gson = new com.jalvolia.zoom.sdk.libs.af();
        bo.Z data = updated.ɩ;
        String packedState;
        if ((data == null ? 0 : 1) != 1) {
            int step = і + 21;
            Ӏ = step % 128;
            if ((step % 2 == 0 ? 62 : 45) != 62) {
                packedState = gson.ı(com.jalvolia.zoom.sdk.libs.an.ɩ);
            } else {
                packedState = gson.ı(com.jalvolia.zoom.sdk.libs.an.ɩ);
                try {
                    ((B) null).super$hashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
        } else {
            packedState = gson.Ι(data, data.getClass());
            int step = і + 67;
            Ӏ = step % 128;
            int parity = step % 2;
        }
        zoomNewFile.put(ɩ(8, 28, '\u0000').intern(), packedState);
        zoomNewFile.put(ɩ(6, 52, '\u6258').intern(), bu.ɩ(16, 32));
        byte[] zoomNewFileContents = zoomNewFile.toString().getBytes(ɩ(5, 0, '\ud0f7').intern());
        String encryptionFilename = a_2.ǃ(ǃ(context), ɩ(13, 78, '\uc4c3').intern());
        byte[] secret = ɹ(context);
        byte[] zoomEncryptedContents = new aq(secret).ɩ(zoomNewFileContents);
        OutputStream zoomNewFileStream = context.openFileOutput(encryptionFilename, 0);
        zoomNewFileStream.write(zoomEncryptedContents);
        zoomNewFileStream.close();
    }

    // Decodes an obfuscated string from the character table.
    private static String ɩ(int count, int offset, char xor) {
        int step = і + 63;
        Ӏ = step % 128;
        int parity = step % 2;
        char[] chars = new char[count];
        for (int index = 0; (index < count ? 1 : 0) != 0; index++) {
            int loopStep = Ӏ + 113;
            і = loopStep % 128;
            int loopParity = loopStep % 2;
            chars[index] = (char) (int) (І[offset + index] ^ index * Ɩ ^ xor);
        }
        return new String(chars);
    }

    static void і() {
        Ɩ = 9037748587767301011L;
        І = new char[]{};
    }

    abstract static class V {
        private V() {
        }

        V(byte marker) {
            this();
        }

        final synchronized void ι(Context context) {
            try {
                B myNewInstance = new B(context, (byte) 0);
                ǃ(myNewInstance);
                B.access$4600(myNewInstance, context);
                return;
            } catch (Exception ex) {
                S.Ι(ex);
                return;
            }
        }

        abstract void ǃ(B storage);
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
