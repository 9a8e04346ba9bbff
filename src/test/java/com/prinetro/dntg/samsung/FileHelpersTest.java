/*
 * Checks the file helpers on real files in a temporary folder. writeBytes must replace the content
 * and report false for null data, and readAllBytes must read a stream to its end. join must put
 * the separator between two parts but add none after an empty first part. TextFileWriter must
 * create missing folders and empty a file that already exists.
 */
package com.prinetro.dntg.samsung;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prinetro.dntg.samsung.storage.PathUtil;
import com.prinetro.dntg.samsung.storage.StreamUtil;
import com.prinetro.dntg.samsung.wwrgva.hj.hh.io.TextFileWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileHelpersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeBytesReplacesTheFileAndReadAllBytesReadsItBack() throws Exception {
        File file = new File(tmp.getRoot(), "data.bin");
        // The old content is longer than the new, so any leftover tail would show if writeBytes
        // did not truncate.
        Files.write(file.toPath(), "an older, longer content".getBytes());
        assertTrue(StreamUtil.writeBytes(file.getPath(), "new".getBytes()));
        assertArrayEquals("new".getBytes(), Files.readAllBytes(file.toPath()));
        assertFalse(StreamUtil.writeBytes(file.getPath(), null));
        assertArrayEquals("stream".getBytes(), StreamUtil.readAllBytes(new ByteArrayInputStream("stream".getBytes())));

        // A bare name has no parent folder, so this checks that writeBytes works when there is
        // none; the file is made in the working folder and deleted afterwards.
        File bare = new File("writeBytes-bare.tmp");
        try {
            assertTrue(StreamUtil.writeBytes(bare.getPath(), "bare".getBytes()));
            assertArrayEquals("bare".getBytes(), Files.readAllBytes(bare.toPath()));
        } finally {
            bare.delete();
        }
    }

    @Test
    public void joinPutsTheSeparatorBetweenTwoParts() {
        assertEquals("a" + File.separator + "b", PathUtil.join("a", "b"));
        // An empty first part gives no leading separator.
        assertEquals("b", PathUtil.join("", "b"));
    }

    @Test
    public void textFileWriterCreatesFoldersAndEmptiesAFileThatIsThere() throws Exception {
        File created = new File(tmp.getRoot(), "x/y/notes.txt");
        // Only the constructor runs here, and the file must exist after it.
        new TextFileWriter(created.getPath());
        assertTrue(created.isFile());

        File existing = tmp.newFile("old.txt");
        Files.write(existing.toPath(), "old text".getBytes());
        new TextFileWriter(existing.getPath());
        assertEquals(0, existing.length());
    }
}
