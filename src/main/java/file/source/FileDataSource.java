/*
 * Reads a local file as a byte stream through open, read and close, reporting progress to the base
 * class. open positions a read-only RandomAccessFile at the requested offset and fixes how many
 * bytes may still be read. read serves bytes until that count is spent, and close releases the
 * file. The fields carry this state between calls, so open must succeed before read, and close
 * ends the transfer that open started. Failures surface as FileDataSourceException carrying a
 * numeric code.
 */
package file.source;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

import util.Util;

public final class FileDataSource extends DataSource2 {
    public Uri uri;
    public RandomAccessFile file;
    public long bytesRemaining;
    /**
     * Becomes true only after open fully succeeds, so close calls transferEnded once and only for
     * a transfer that was started.
     */
    public boolean opened;

    public FileDataSource(boolean isNetwork) {
        super(isNetwork);
    }

    @Override
    public final long open(DataSpec dataSpec) {
        try {
            Uri uri = dataSpec.uri;
            long position = dataSpec.position;
            // Kept before the file is opened, so getUri answers even when the open fails, until
            // close clears it.
            this.uri = uri;
            transferInitializing();
            RandomAccessFile randomAccessFile;
            try {
                randomAccessFile = new RandomAccessFile(Objects.requireNonNull(uri.getPath()), "r");
            } catch (FileNotFoundException e) {
                // Uri.getPath excludes any query or fragment, so a missing file whose uri has
                // either gets its own code rather than the generic not-found code.
                if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
                    throw new FileDataSourceException(1004, String.format("uri has query and/or fragment, which are not supported. Did you call Uri.parse() on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s", uri.getPath(), uri.getQuery(), uri.getFragment()), e);
                }
                // Otherwise the code depends on whether the platform is API 21 or later and the
                // cause is a permission error.
                throw new FileDataSourceException(e, Util.sdkInt < 21 || !ErrnoUtil.isPermissionError(e.getCause()) ? 2005 : 2006);
            } catch (SecurityException e) {
                throw new FileDataSourceException(e, 2006);
            } catch (RuntimeException e) {
                throw new FileDataSourceException(e, 2000);
            }
            // Stored before seeking so close can still release the file if the seek or length
            // lookup throws.
            this.file = randomAccessFile;
            long length;
            try {
                randomAccessFile.seek(position);
                length = dataSpec.length;
                // A length of -1 means read to the end, e.g. a 1000-byte file opened at position
                // 200 gives 1000 - 200 = 800 bytes remaining.
                if (length == -1L) {
                    length = file.length() - position;
                }
                this.bytesRemaining = length;
            } catch (IOException e) {
                throw new FileDataSourceException(e, 2000);
            }
            // A position past the end, e.g. 1200 in a 1000-byte file, yields -200 and is rejected
            // here after the file was already opened.
            if (length < 0L) {
                throw new FileDataSourceException(2008, null, null);
            }
            opened = true;
            transferStarted(dataSpec);
            return this.bytesRemaining;
        } catch (Throwable throwable) {
            // Passes the throwable on without wrapping, so the checked FileDataSourceException
            // leaves open even though open does not declare it.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void close() throws FileDataSourceException {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e, 2000);
        } finally {
            file = null;
            // file is nulled in finally even when closing throws, and transferEnded pairs only
            // with a transferStarted that actually ran.
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        // A zero-length request returns 0 even when no data is left; after that check, no
        // remaining bytes means -1 for end of data.
        if (readLength == 0) {
            return 0;
        }
        if (bytesRemaining == 0L) {
            return -1;
        }
        int bytesRead;
        try {
            RandomAccessFile randomAccessFile = file;
            int sdkInt = Util.sdkInt;
            // The request is clamped to the bytes left, e.g. 5 left and 4096 asked reads at most
            // 5, and the clamp keeps the int cast within readLength.
            bytesRead = randomAccessFile.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
        } catch (IOException e) {
            throw new FileDataSourceException(e, 2000);
        }
        // Only a positive count lowers the remaining total and reports progress; a -1 from the
        // file is returned unchanged.
        if (bytesRead > 0) {
            bytesRemaining -= bytesRead;
            bytesTransferred(bytesRead);
        }
        return bytesRead;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
