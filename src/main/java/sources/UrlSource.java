/*
 * A sound given by URL: a local file (isLocal) is played from its path; a remote one is first
 * fetched into a temporary file. Equal URL and locality make equal sources, so players of one
 * sound find each other.
 */
package sources;

import app.soundpool.SoundPoolPlayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Objects;

public final class UrlSource implements SourceAttacher {
    public final String url;
    public final boolean isLocal;

    public UrlSource(String url, boolean isLocal) {
        this.url = url;
        this.isLocal = isLocal;
    }

    @Override
    public void setForSoundPool(SoundPoolPlayer soundPoolPlayer) {
        soundPoolPlayer.setSource(this);
    }

    /** A file path SoundPool can load. */
    public String getAudioPath() {
        if (isLocal) {
            return url.startsWith("file://") ? url.substring("file://".length()) : url;
        }
        try (InputStream in = new URL(url).openStream()) {
            File file = File.createTempFile("sound", null);
            file.deleteOnExit();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException("Could not fetch " + url, e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UrlSource && ((UrlSource) o).url.equals(url) && ((UrlSource) o).isLocal == isLocal;
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, isLocal);
    }

    @Override
    public String toString() {
        return "UrlSource(url=" + url + ", isLocal=" + isLocal + ")";
    }
}
