/*
 * Converts data between byte arrays, char arrays, strings, streams, readers and writers, using
 * Constants.CHARSET_NAME whenever no charset is passed. Most character copies end in
 * copyReaderToWriter, and byte copies in copyStream or copyStreamFlushOnce. All three use a
 * 4096-element buffer, and array and string results are collected in a ByteArrayOutputStream or
 * CharArrayWriter. The write helpers skip null input and flush after writing, while closeQuietly
 * and flushQuietly log a failure, report it to EventReporter and swallow it. Only readBytes, and
 * the methods built on it, close their input; every other method leaves closing to the caller.
 */
package com.jd.ad.sdk.device;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.database.EventReporter;

import app.adapter.list.bind.StringDecoder;

public class IoUtils {

    public static BufferedInputStream toBufferedInputStream(InputStream inputStream) {
        // An instance that is already buffered is returned unchanged, so repeated calls do not
        // stack buffers. Closing the result closes the wrapped stream.
        return inputStream instanceof BufferedInputStream ? (BufferedInputStream) inputStream : new BufferedInputStream(inputStream);
    }

    public static BufferedReader toBufferedReader(Reader reader) {
        return reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
    }

    public static BufferedWriter toBufferedWriter(Writer writer) {
        return writer instanceof BufferedWriter ? (BufferedWriter) writer : new BufferedWriter(writer);
    }

    public static BufferedOutputStream toBufferedOutputStream(OutputStream out) {
        return out instanceof BufferedOutputStream ? (BufferedOutputStream) out : new BufferedOutputStream(out);
    }

    public static InputStreamReader toInputStreamReader(InputStream inputStream) {
        // Charset.forName throws an unchecked exception if the configured name is unsupported. The
        // same holds for every default-charset method here.
        return new InputStreamReader(inputStream, Charset.forName(Constants.CHARSET_NAME));
    }

    public static InputStreamReader toInputStreamReaderNamed(InputStream inputStream, String encoding) throws UnsupportedEncodingException {
        // An unknown name throws the checked UnsupportedEncodingException, unlike the
        // Charset-based variants.
        return new InputStreamReader(inputStream, encoding);
    }

    public static String bytesToString(byte[] bytes) {
        // The String constructor replaces byte sequences that are invalid in the charset with
        // replacement characters rather than throwing.
        return new String(bytes, Charset.forName(Constants.CHARSET_NAME));
    }

    public static String bytesToStringCharset(byte[] bytes, Charset encoding) {
        return new String(bytes, encoding);
    }

    public static String bytesToStringNamed(byte[] bytes, String encoding) {
        return bytesToStringCharset(bytes, Charset.forName(encoding));
    }

    public static char[] toCharArray(CharSequence input) throws IOException {
        CharArrayWriter sw = new CharArrayWriter();
        // A null input writes nothing, so the result is an empty array.
        writeCharSequence(sw, input);
        return sw.toCharArray();
    }

    public static byte[] toBytes(CharSequence input) {
        if (input == null) {
            // Null gives an empty array, whereas toInputStream throws a NullPointerException on
            // null.
            return new byte[0];
        }
        return input.toString().getBytes(Charset.forName(Constants.CHARSET_NAME));
    }

    public static byte[] toBytesCharset(CharSequence input, Charset encoding) {
        if (input == null) {
            return new byte[0];
        }
        return input.toString().getBytes(encoding);
    }

    public static byte[] toBytesNamed(CharSequence input, String encoding) {
        return toBytesCharset(input, Charset.forName(encoding));
    }

    public static InputStream toInputStream(CharSequence input) {
        // Calling toString on a null input throws NullPointerException.
        return new ByteArrayInputStream(input.toString().getBytes(Charset.forName(Constants.CHARSET_NAME)));
    }

    public static InputStream toInputStreamCharset(CharSequence input, Charset encoding) {
        byte[] bytes = input.toString().getBytes(encoding);
        return new ByteArrayInputStream(bytes);
    }

    public static InputStream toInputStreamNamed(CharSequence input, String encoding) {
        return toInputStreamCharset(input, Charset.forName(encoding));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // A null argument is ignored. A failure is logged and reported with code 20031 and
                // is not rethrown, so the caller cannot tell that the close failed.
                closeable.close();
            } catch (Exception e) {
                Logger.debug(StringDecoder.jpegQuality(""), e.getMessage());
                EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20031, e.getMessage());
            }
        }
    }

    public static void flushQuietly(Flushable closeable) {
        if (closeable != null) {
            try {
                closeable.flush();
            } catch (Exception e) {
                Logger.debug(StringDecoder.jpegQuality(""), e.getMessage());
                // Same pattern as closeQuietly, reported with code 20035.
                EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD, 20035, e.getMessage());
            }
        }
    }

    public static List<String> readLinesNamed(InputStream input, String encoding) throws IOException {
        return readLinesCharset(input, Charset.forName(encoding));
    }

    public static List<String> readLinesCharset(InputStream input, Charset encoding) throws IOException {
        return readLinesFromReader(new InputStreamReader(input, encoding));
    }

    public static List<String> readLinesFromReader(Reader reader) throws IOException {
        BufferedReader bufReader = IoUtils.toBufferedReader(reader);
        List<String> list = new ArrayList<>();
        // readLine strips line terminators. An empty source yields an empty list, and the reader
        // is left open.
        String line = bufReader.readLine();
        while (line != null) {
            list.add(line);
            line = bufReader.readLine();
        }
        return list;
    }

    public static List<String> readLines(InputStream input) throws IOException {
        return readLinesFromReader(new InputStreamReader(input, Charset.forName(Constants.CHARSET_NAME)));
    }

    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        copyStream(inputStream, baos);
        // Closing a ByteArrayOutputStream has no effect. The input is closed only after the copy
        // finishes, because an IOException from copyStream propagates before this point.
        baos.close();
        inputStream.close();
        return baos.toByteArray();
    }

    public static char[] readCharArrayFromReader(Reader reader) throws IOException {
        CharArrayWriter sw = new CharArrayWriter();
        copyReaderToWriter(reader, sw);
        return sw.toCharArray();
    }

    public static String readStringFromReader(Reader reader) throws IOException {
        // The reader's characters are encoded to CHARSET_NAME bytes and decoded back with the same
        // charset.
        return new String(readBytesFromReader(reader), Charset.forName(Constants.CHARSET_NAME));
    }

    public static byte[] readBytesFromReader(Reader reader) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copyReaderToStream(reader, output);
        output.close();
        return output.toByteArray();
    }

    public static String readStringDefault(InputStream inputStream) throws IOException {
        return new String(readBytes(inputStream), Charset.forName(Constants.CHARSET_NAME));
    }

    public static byte[] readFully(InputStream input, int length) throws IOException {
        int soFar = 0;
        // Negative lengths are rejected, and zero returns at once without reading from the stream.
        if (length < 0) {
            throw new IllegalArgumentException(StringDecoder.jpegQuality("") + length);
        }
        if (length == 0) {
            return new byte[0];
        } else {
            byte[] bytes = new byte[length];
            for (int remain = length; remain > 0; ) {
                // read may return fewer bytes than requested, so soFar moves the write offset and
                // the loop continues until all bytes are read or EOF.
                int read = input.read(bytes, soFar, remain);
                if (read == -1) {
                    break;
                }
                soFar += read;
                remain -= read;
            }
            if (soFar != length) {
                // A short stream fails: with length 10, reads of 6 and then -1 leave soFar at 6,
                // and the exception reports 6 and 10.
                throw new IOException(StringDecoder.jpegQuality("") + soFar + StringDecoder.jpegQuality("") + length);
            }
            return bytes;
        }
    }

    public static void copyStream(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        byte[] buf = new byte[4096];
        int read = inputStream.read(buf);
        while (read != -1) {
            outputStream.write(buf, 0, read);
            // Flushes after every chunk, which suits callers that need data pushed out
            // progressively.
            outputStream.flush();
            read = inputStream.read(buf);
        }
    }

    public static char[] readCharArray(InputStream inputStream) throws IOException {
        CharArrayWriter sw = new CharArrayWriter();
        copyStreamToWriter(inputStream, sw);
        return sw.toCharArray();
    }

    public static char[] readCharArrayNamed(InputStream input, String encoding) throws IOException {
        return readCharArrayCharset(input, Charset.forName(encoding));
    }

    public static char[] readCharArrayCharset(InputStream input, Charset encoding) throws IOException {
        CharArrayWriter sw = new CharArrayWriter();
        copyStreamToWriterCharset(input, sw, encoding);
        return sw.toCharArray();
    }

    public static String readString(InputStream input, String encoding) throws IOException {
        // An unknown encoding name fails here, after the input has already been fully read and
        // closed.
        return new String(readBytes(input), encoding);
    }

    public static String readStringCharset(InputStream input, Charset encoding) throws IOException {
        return new String(readBytes(input), encoding);
    }

    public static String readStringFromReaderNamed(Reader reader, String encoding) throws IOException {
        // Characters are encoded with the given encoding and decoded back with the same one.
        return new String(toBytesFromReaderNamed(reader, encoding), encoding);
    }

    public static String readStringFromReaderCharset(Reader reader, Charset encoding) throws IOException {
        return new String(toBytesFromReaderCharset(reader, encoding), encoding);
    }

    public static byte[] toBytesFromReaderNamed(Reader reader, String encoding) throws IOException {
        return toBytesFromReaderCharset(reader, Charset.forName(encoding));
    }

    public static byte[] toBytesFromReaderCharset(Reader reader, Charset encoding) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copyReaderToStreamCharset(reader, output, encoding);
        // Bytes written by the OutputStreamWriter reach output because copyReaderToWriter flushes
        // each chunk; that writer is never closed.
        output.close();
        return output.toByteArray();
    }

    public static void writeBytes(OutputStream output, byte[] bytes) throws IOException {
        if (bytes != null) {
            output.write(bytes);
            output.flush();
        }
    }

    public static void writeBytesToWriter(Writer output, byte[] bytes) throws IOException {
        if (bytes != null) {
            // The bytes are decoded with CHARSET_NAME before being written as characters.
            output.write(new String(bytes, Charset.forName(Constants.CHARSET_NAME)));
            output.flush();
        }

    }

    public static void writeBytesToWriterNamed(Writer output, byte[] bytes, String encoding) throws IOException {
        writeBytesToWriterCharset(output, bytes, Charset.forName(encoding));
    }

    public static void writeBytesToWriterCharset(Writer output, byte[] bytes, Charset encoding) throws IOException {
        if (bytes != null) {
            output.write(new String(bytes, encoding));
            output.flush();
        }
    }

    public static void writeChars(Writer output, char[] chars) throws IOException {
        if (chars != null) {
            output.write(chars);
            output.flush();
        }
    }

    public static void writeCharsToStream(OutputStream output, char[] chars) throws IOException {
        if (chars != null) {
            // The characters are encoded with CHARSET_NAME before being written.
            output.write(new String(chars).getBytes(Charset.forName(Constants.CHARSET_NAME)));
            output.flush();
        }
    }

    public static void writeCharsToStreamNamed(OutputStream output, char[] chars, String encoding) throws IOException {
        writeCharsToStreamCharset(output, chars, Charset.forName(encoding));
    }

    public static void writeCharsToStreamCharset(OutputStream output, char[] chars, Charset encoding) throws IOException {
        if (chars != null) {
            output.write(new String(chars).getBytes(encoding));
            output.flush();
        }
    }

    public static void writeCharSequence(Writer output, CharSequence chars) throws IOException {
        if (chars != null) {
            output.write(chars.toString());
            output.flush();
        }
    }

    public static void writeCharSequenceToStream(OutputStream output, CharSequence chars) throws IOException {
        if (chars != null) {
            output.write(chars.toString().getBytes(Charset.forName(Constants.CHARSET_NAME)));
            output.flush();
        }
    }

    public static void writeCharSequenceToStreamNamed(OutputStream output, CharSequence chars, String encoding) throws IOException {
        writeCharSequenceToStreamCharset(output, chars, Charset.forName(encoding));
    }

    public static void writeCharSequenceToStreamCharset(OutputStream output, CharSequence chars, Charset encoding) throws IOException {
        if (chars != null) {
            output.write(chars.toString().getBytes(encoding));
            output.flush();
        }
    }

    public static void copyReaderToStream(final Reader reader, final OutputStream outputStream) throws IOException {
        // The OutputStreamWriter is never closed or flushed here. Encoded bytes reach outputStream
        // only through the per-chunk flush in copyReaderToWriter, so removing that flush would
        // leave data stuck in the encoder.
        copyReaderToWriter(reader, new OutputStreamWriter(outputStream, Charset.forName(Constants.CHARSET_NAME)));
    }

    public static void copyStreamToWriter(final InputStream inputStream, final Writer writer) throws IOException {
        copyReaderToWriter(new InputStreamReader(inputStream, Charset.forName(Constants.CHARSET_NAME)), writer);
    }

    public static void copyReaderToStreamNamed(Reader reader, final OutputStream outputStream, final String encoding) throws IOException {
        copyReaderToStreamCharset(reader, outputStream, Charset.forName(encoding));
    }

    public static void copyReaderToStreamCharset(Reader inReader, final OutputStream outputStream, final Charset encoding) throws IOException {
        copyReaderToWriter(inReader, new OutputStreamWriter(outputStream, encoding));
    }

    public static void copyStreamToStreamNamed(final InputStream inputStream, final OutputStream outputStream, final String inEncoding) throws IOException {
        copyStreamToStreamCharset(inputStream, outputStream, Charset.forName(inEncoding));
    }

    public static void copyStreamToStreamCharset(InputStream inputStream, final OutputStream outputStream, final Charset inCharset) throws IOException {
        // inCharset only decodes the input, and the output is always encoded with CHARSET_NAME.
        // This transcodes from inCharset to the default charset.
        copyReaderToStream(new InputStreamReader(inputStream, inCharset), outputStream);
    }

    public static void copyStreamToWriterNamed(InputStream inputStream, Writer writer, String encoding) throws IOException {
        copyStreamToWriterCharset(inputStream, writer, Charset.forName(encoding));
    }

    public static void copyStreamToWriterCharset(InputStream inStream, Writer writer, Charset encoding) throws IOException {
        copyReaderToWriter(new InputStreamReader(inStream, encoding), writer);
    }

    public static void copyReaderToWriter(Reader inReader, Writer outWriter) throws IOException {
        // 4096-char buffer with a flush after each chunk. Neither the reader nor the writer is
        // closed.
        char[] buf = new char[4096];
        int len = inReader.read(buf);
        while (-1 != len) {
            outWriter.write(buf, 0, len);
            outWriter.flush();
            len = inReader.read(buf);
        }
    }

    /**
     * Same loop as copyStream, but it flushes once at the end instead of after every chunk.
     */
    public static void copyStreamFlushOnce(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        byte[] buf = new byte[4096];
        int read = inputStream.read(buf);
        while (read != -1) {
            outputStream.write(buf, 0, read);
            read = inputStream.read(buf);
        }
        outputStream.flush();
    }

}
