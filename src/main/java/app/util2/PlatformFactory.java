/*
 * Bundles several small platform hooks in one class. It reads the system clock, builds line paths
 * and creates SHA-256 digest holders. It also picks a data source for a random-access file and
 * returns new JSON containers. The bitmap, event, reset and release callbacks do nothing.
 */
package app.util2;

import cache.BitmapListener;

import clock.TimeSource;

import jsonutil.JsonContainer;
import jsonutil.ObjectFactory;

import android.graphics.Bitmap;
import android.graphics.Path;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import digest.DigestHolder;

import events.EventListener;

import filedata.ChannelDataSource;
import filedata.ChannelReadException;
import filedata.DataSource;
import filedata.FileDataSource;
import filedata.LargeChannelReader;
import filedata.SmallChannelReader;

import imaging.BitmapCallback;

import pool.PoolFactory;

public final class PlatformFactory implements
        TimeSource,
        ObjectFactory,
        PoolFactory,
        BitmapListener,
        EventListener {
    /**
     * The path is one segment from (x1, y1) to (x2, y2).
     */
    public static Path createLine(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, BitmapCallback callback) {}

    @Override
    public void reset() {}

    @Override
    public Object create() {
        // Every Java platform must provide SHA-256, so the wrapped exception is reached only when
        // that provider is absent.
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Files of length zero or less go straight to FileDataSource. Otherwise the channel size picks
     * the reader: a 10 MiB file gets SmallChannelReader and a 100 MiB file gets
     * LargeChannelReader.
     */
    public DataSource openChannel(RandomAccessFile file) throws IOException {
        if (file.length() <= 0) return new FileDataSource(file);
        try {
            FileChannel fileChannel = file.getChannel();
            // Channels up to 64 MiB use the small-channel reader.
            return fileChannel.size() <= 64 * 1024 * 1024L
                    ? new ChannelDataSource(new SmallChannelReader(fileChannel))
                    : new ChannelDataSource(new LargeChannelReader(fileChannel));
        } catch (ChannelReadException th) {
            // If a channel reader fails with ChannelReadException, the file is read through
            // FileDataSource instead.
            return new FileDataSource(file);
        }
    }

    @Override
    public void onEvent(int eventId, Serializable params) {}

    @Override
    public void release() {}

    @Override
    public Object newList() {
        // Each call returns a new, separate container.
        return new JsonContainer();
    }

}
