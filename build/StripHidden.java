/*
 * Copies compiled classes out of the jar without chosen methods, walking the class-file layout in
 * order. strip copies the header and constant pool byte for byte and keeps each UTF-8 entry by
 * index. members then passes the fields through and filters the methods against those names. The
 * class attributes after the methods are copied untouched, and no pool entry is removed, so every
 * index still resolves.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipFile;

/**
 * Build step: android-all is the whole platform, hidden (@hide) methods included, while apps
 * compile against the public SDK. This copies the named classes out of the jar without the named
 * hidden methods, for javac only. Usage: StripHidden JAR OUTDIR CLASS#METHOD[DESCRIPTOR]...
 */
public class StripHidden {
    /**
     * Each spec rereads its class from the jar and overwrites its output file, so a class named
     * twice keeps only the second spec's removal.
     */
    public static void main(String[] args) throws IOException {
        try (ZipFile jar = new ZipFile(args[0])) {
            for (int i = 2; i < args.length; i++) {
                String[] spec = args[i].split("#");
                try (InputStream in = jar.getInputStream(jar.getEntry(spec[0] + ".class"))) {
                    Path out = Path.of(args[1], spec[0] + ".class");
                    Files.createDirectories(out.getParent());
                    Files.write(out, strip(new DataInputStream(in), spec[1]));
                }
            }
        }
    }

    static byte[] strip(DataInputStream in, String method) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // Slot 0 is unused and the count is one more than the number of slots, hence the loop
        // starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        String[] utf8 = new String[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the class file's own 2-byte-length modified UTF-8, so
                // the entry round-trips unchanged.
                case 1: utf8[i] = in.readUTF(); out.writeUTF(utf8[i]); break;
                // Long and double constants take two slots, so i skips the next index.
                case 5: case 6: copy(in, out, 8); i++; break;
                // These tags hold one 2-byte index; tag 15 adds a kind byte, and the default
                // covers the 4-byte entries such as integers, floats, refs and name-and-type.
                case 7: case 8: case 16: case 19: case 20: copy(in, out, 2); break;
                case 15: copy(in, out, 3); break;
                default: copy(in, out, 4);
            }
        }
        copy(in, out, 6);
        int interfaces = in.readUnsignedShort();
        out.writeShort(interfaces);
        copy(in, out, 2 * interfaces);
        members(in, out, utf8, null);
        members(in, out, utf8, method);
        in.transferTo(out);
        return bytes.toByteArray();
    }

    static void members(DataInputStream in, DataOutputStream out, String[] utf8, String drop) throws IOException {
        int count = in.readUnsignedShort();
        ByteArrayOutputStream kept = new ByteArrayOutputStream();
        DataOutputStream keptOut = new DataOutputStream(kept);
        int keptCount = 0;
        for (int i = 0; i < count; i++) {
            ByteArrayOutputStream one = new ByteArrayOutputStream();
            DataOutputStream oneOut = new DataOutputStream(one);
            copy(in, oneOut, 2);
            int name = in.readUnsignedShort();
            oneOut.writeShort(name);
            int descriptor = in.readUnsignedShort();
            oneOut.writeShort(descriptor);
            int attributes = in.readUnsignedShort();
            oneOut.writeShort(attributes);
            // Every attribute, Code included, is a name index, a 4-byte length and that many
            // bytes, so it can be copied without parsing.
            for (int a = 0; a < attributes; a++) {
                copy(in, oneOut, 2);
                int length = in.readInt();
                oneOut.writeInt(length);
                copy(in, oneOut, length);
            }
            // A bare name drops every overload, while name plus descriptor drops one: "foo" drops
            // all foo methods, and "foo(I)V" drops only the foo that takes an int and returns
            // void.
            if (drop == null || !drop.equals(utf8[name]) && !drop.equals(utf8[name] + utf8[descriptor])) {
                keptOut.write(one.toByteArray());
                keptCount++;
            }
        }
        out.writeShort(keptCount);
        out.write(kept.toByteArray());
    }

    static void copy(DataInputStream in, DataOutputStream out, int n) throws IOException {
        byte[] buffer = new byte[n];
        in.readFully(buffer);
        out.write(buffer);
    }
}
