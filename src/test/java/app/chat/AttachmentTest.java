/*
 * Robolectric tests that launch the app from its launcher intent, follow the screens it starts
 * until MainActivity, and drive attachment flows by answering started-for-result intents with
 * FileProvider content Uris of files written to the cache. Messages are sent and read back through
 * ChatTest helpers, and each message's parts are then looked up by content type. The tests share
 * static state: startTheProgram, sendWithAttachment and openedChat reassign main, mainController,
 * chat and controller. Helpers that read those fields, such as the player lookup or the chat's
 * part lists, work only after the call that set them. A local AI server runs once for the whole
 * class, and its base URL is handed over through a system property.
 */
package app.chat;

import static app.chat.ChatTest.awaitMessages;
import static app.chat.ChatTest.describe;
import static app.chat.ChatTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.parts.PartsAdapter;
import app.chat2.AiTool;
import app.chat2.ContentType;
import app.chat2.Conversation;
import app.chat2.LoadState;
import app.chat2.SummaryType;
import app.chat2.SyncedEntity;
import app.chat2.UriAttachment;
import app.player.PlaybackController;
import app.standin.LocalAiServer;
import app.ui.ItemViewHolder;
import app.ui.binding.WaveBinding;
import app.util.ActivityLaunchers;

import com.galnobex.openai.chatgpt.R;
import com.galnobex.openai.chatgpt.feature.compose.ComposeActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Attachments through the program's start and its graph: files picked in the explore tab or handed
 * to the chat go with the message, each summarised into its part of the reply by the local AI
 * stand-in; the parts show in their layouts and a recording plays, pauses and seeks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttachmentTest {
    /**
     * One server serves the whole class, so failures queued with failNext carry over to whatever
     * request comes next.
     */
    private static LocalAiServer server;

    @BeforeClass
    public static void startTheAiStandIn() throws IOException {
        server = new LocalAiServer();
        // Set once before the first test, so every program started in this class sees the same
        // address.
        System.setProperty("openai.baseUrl", server.getBaseUrl());
    }

    @AfterClass
    public static void stopTheAiStandIn() {
        server.close();
        // Cleared so later test classes in the same JVM do not inherit this address.
        System.clearProperty("openai.baseUrl");
    }

    @Test
    public void aTextFileAttachedGoesWithTheMessageAsItsSummaryPart() throws IOException {
        // As the assertions read them, index 0 is the sent message with its text and file parts,
        // and index 1 is the reply holding the summary.
        List<SyncedEntity> messages = sendWithAttachment("Sum it up", share("notes.txt", "Tides follow the moon.".getBytes(StandardCharsets.UTF_8)));
        assertEquals("Sum it up", part(messages.get(0), ContentType.Text).getTitle());
        assertEquals(1, part(messages.get(0), ContentType.File).getMessages().size());
        // The part keeps the picked file's own name, not its cached copy's.
        assertEquals("notes.txt", part(messages.get(0), ContentType.File).getMessages().get(0).realmGet$displayName());
        Conversation summary = part(messages.get(1), ContentType.Text);
        assertEquals(SummaryType.SummaryFile.ordinal(), summary.summaryTypeIndex);
        // The expected title is the file's text echoed after "You said: ", which shows the file's
        // contents reached the server.
        assertEquals("You said: Tides follow the moon.", summary.getTitle());
    }

    @Test
    public void aPickedRecordingOrFileLeavesTheCardInSightWithItsOwnChips() throws IOException {
        main = startTheProgram();
        Fragment tab = fragment(main, "ComposeFragment");
        Uri[] files = {share("song.mp3", new byte[64]), share("notes.txt", "Tides.".getBytes(StandardCharsets.UTF_8))};
        // Row i holds the title and the prompt text of the chip expected for files[i]: the
        // recording gets the transcribe chip and the text file gets the summarise chip.
        int[][] chips = {{R.string.template_transcribe_audio_title, R.string.template_transcribe_audio_text},
                {R.string.template_summarize_file_title, R.string.template_summarize_file_text}};
        for (int i = 0; i < files.length; i++) {
            // The card's "Upload a file" row stays in sight (a second file is for subscribers).
            View upload = tab.requireView().findViewById(R.id.uploadFile);
            assertTrue(upload.isShown() && upload.getHeight() > 0);
            upload.performClick();
            settle(300);
            // Answers the picker started by the upload tap with the i-th file, as if the user had
            // chosen it.
            new ShadowActivityResult(main).answer(new Intent().setData(files[i]));
            settle(500);
            View card = tab.requireView().findViewById(R.id.viewEmpty);
            View picked = tab.requireView().findViewById(R.id.recyclerAttachment);
            assertTrue(card.isShown() && card.getHeight() > 0);
            // The picked-file list must be shorter than the card, so the card stays visible around
            // it; on failure the message gives the list's height in pixels.
            assertTrue(picked.getHeight() + " px", picked.getHeight() < card.getHeight());
            click(tab, chips[i][0]);
            // Tapping the chip fills the message field with that chip's prompt text.
            assertEquals(main.getString(chips[i][1]), ((TextView) tab.requireView().findViewById(R.id.edtMessage)).getText().toString());
            picked.findViewById(R.id.iv_file_state).performClick();
            settle(500);
        }
    }

    @Test
    public void aPdfPickedInTheExploreTabIsSummarisedFromItsTextInTheChat() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // PDFBox must load its resources with a context before a document or font is used.
        PDFBoxResourceLoader.init(context);
        File pdf = new File(context.getCacheDir(), "shared/report.pdf");
        pdf.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(document, page)) {
                text.beginText();
                text.setFont(PDType1Font.HELVETICA, 12);
                // The default page is letter size, so a line starting 50 points from the left and
                // 700 up from the bottom lies on the page.
                text.newLineAtOffset(50, 700);
                text.showText("Sales grew in March.");
                text.endText();
            }
            document.save(pdf);
        }
        Activity main = startTheProgram();
        click(explore(main), R.string.tool_files_title);
        ShadowActivityResult picker = new ShadowActivityResult(main);
        // The files tool must open the system document picker; answering that picker hands the PDF
        // back as if the user chose it.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        picker.answer(new Intent().setData(uriOf(pdf)));

        // The explore tab opens the chat by itself; openedChat checks that the chat was asked for
        // the SummarizeFiles tool.
        openedChat(main, AiTool.SummarizeFiles);
        List<SyncedEntity> messages = awaitMessages(2, true);
        assertEquals(1, part(messages.get(0), ContentType.File).getMessages().size());
        // The reply quotes the PDF's text, so the text was extracted from the document rather than
        // the raw bytes being sent.
        assertEquals("You said: Sales grew in March.", part(messages.get(1), ContentType.Text).getTitle());
    }

    @Test
    public void anImagePickedInTheExploreTabGoesThroughOcrToTheChat() throws IOException {
        // A 900 by 900 white page with large bold text in the paint's default black, big enough
        // for text recognition to read the word.
        Bitmap page = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(96);
        paint.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        new android.graphics.Canvas(page).drawText("HELLO", 150, 450, paint);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the bytes.
        page.compress(Bitmap.CompressFormat.PNG, 100, png);

        Activity main = startTheProgram();
        click(explore(main), R.string.tool_ocr_title);
        // The media-source sheet's gallery row, then the picture from the picker.
        click(fragment(main, "MediaSourceSheetFragment"), R.string.media_source_gallery);
        new ShadowActivityResult(main).answer(new Intent().setData(share("words.png", png.toByteArray())));

        // The OCR screen reads the picture and hands its text back.
        Intent ocrIntent = new ShadowActivityResult(main).intent;
        assertEquals("com.galnobex.openai.chatgpt.feature.ocr.OcrActivity", ocrIntent.getComponent().getClassName());
        // Runs the OCR screen from the intent main started, taps its next action, and hands the
        // result it set back to main.
        Activity ocr = runForResult(main, ocrIntent, com.galnobex.openai.chatgpt.feature.ocr.OcrActivity.class, R.id.actionNext);
        assertEquals(Activity.RESULT_OK, shadowOf(ocr).getResultCode());

        // The chat opens with the text in its input.
        Activity chat = openedChat(main, AiTool.Default);
        String draft = ((TextView) chat.findViewById(R.id.edtMessage)).getText().toString();
        // Checked with contains, so whitespace or other text that recognition adds around the word
        // does not fail the test.
        assertTrue(draft, draft.contains("HELLO"));
    }

    @Test
    public void aPictureSummarisedFromTheExploreTabIsCroppedAndDescribed() throws IOException {
        Activity main = startTheProgram();
        click(explore(main), R.string.tool_images_title);
        click(fragment(main, "MediaSourceSheetFragment"), R.string.media_source_gallery);
        // The red 40x30 picture from png(), picked through the gallery row of the media-source
        // sheet.
        new ShadowActivityResult(main).answer(new Intent().setData(share("sky.png", png())));

        // The crop screen hands the cropped picture back as a file Uri.
        runForResult(main, new ShadowActivityResult(main).intent, com.galnobex.openai.chatgpt.feature.crop.CropActivity.class, R.id.done);

        openedChat(main, AiTool.SummarizeImages);
        List<SyncedEntity> messages = awaitMessages(2, true);
        assertEquals(1, part(messages.get(0), ContentType.Image).getMessages().size());
        String description = part(messages.get(1), ContentType.Text).getTitle();
        // Only the ending is checked, so whatever pixel size the crop produced does not matter.
        assertTrue(description, description.endsWith("pixels, mostly red]"));
    }

    @Test
    public void anImageIsDescribedByTheAiApiAndShowsAsItsPart() throws IOException {
        Uri png = share("red.png", png());
        List<SyncedEntity> messages = sendWithAttachment("Describe it", png);
        assertEquals(1, part(messages.get(0), ContentType.Image).getMessages().size());
        Conversation description = part(messages.get(1), ContentType.Text);
        assertEquals(SummaryType.SummaryImage.ordinal(), description.summaryTypeIndex);
        // The 40x30 size and the mostly red colour come from png(); the server describes the image
        // after echoing the text.
        assertEquals("You said: Describe it [image: a picture of 40x30 pixels, mostly red]", description.getTitle());
    }

    @Test
    public void eachPartShowsInItsLayout() throws IOException {
        Activity main = startTheProgram();
        List<String> uris = new ArrayList<>();
        // One file of each kind (image, text and audio), which gives three content types besides
        // the text part.
        for (Uri uri : new Uri[]{share("a.png", png()), share("b.txt", "Bees".getBytes(StandardCharsets.UTF_8)), share("c.mp3", new byte[8])}) {
            uris.add(uri.toString());
        }
        // Opens the chat with all three Uris at once instead of through a picker.
        ActivityLaunchers.startComposeWithUris((FragmentActivity) main, AiTool.SummarizeFiles, uris);
        openedChat(main, AiTool.SummarizeFiles);
        awaitMessages(2, true);
        // Every part shown in the chat's list has the binding of its content type's layout.
        java.util.Set<String> seen = new java.util.TreeSet<>();
        // chat is the static field that openedChat set just above.
        for (RecyclerView parts : partLists(chat.getWindow().getDecorView())) {
            for (int i = 0; i < parts.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = parts.getChildViewHolder(parts.getChildAt(i));
                // The binding adapter position maps each visible holder back to the part it shows.
                Conversation part = (Conversation) ((PartsAdapter) parts.getAdapter()).items.get(holder.getBindingAdapterPosition());
                seen.add(part.getContentType() + ":" + ((ItemViewHolder) holder).binding.getClass().getSimpleName());
            }
        }
        // The TreeSet keeps the pairs sorted and unique, so the string is the same whatever order
        // the rows are laid out in.
        assertEquals("[Audio:RecyclerLayoutBinding, File:RecyclerPanelBinding, Image:ImagesPartBinding, Text:LottieLinearBinding]", seen.toString());
    }

    @Test
    public void anAudioFileIsTranscribed() throws IOException {
        // 1234 zero bytes; the transcription title reports the MIME type and this size.
        List<SyncedEntity> messages = sendWithAttachment("Transcribe it", share("memo.mp3", new byte[1234]));
        assertEquals(1, part(messages.get(0), ContentType.Audio).getMessages().size());
        Conversation transcription = part(messages.get(1), ContentType.Text);
        assertEquals(SummaryType.SummaryAudio.ordinal(), transcription.summaryTypeIndex);
        assertEquals(LoadState.Success, transcription.getLoadState());
        // \d+ accepts any number after "Audio ", while the type and the size are fixed by the
        // file.
        assertTrue(transcription.getTitle(), transcription.getTitle().matches("Audio \\d+ \\(audio/mpeg, 1234 bytes\\)"));
    }

    @Test
    public void aFailedTranscriptionIsStoredAsFailed() throws IOException {
        // Three failures in a row, so the transcription request fails even if it is tried more
        // than once.
        server.failNext(3);
        List<SyncedEntity> messages = sendWithAttachment("Transcribe it", share("lost.mp3", new byte[10]));
        Conversation transcription = part(messages.get(1), ContentType.Text);
        assertEquals(LoadState.Failure, transcription.getLoadState());
        // A failed part keeps the app's failure text as its title instead of a transcription.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.audio_transcription_failed), transcription.getTitle());
    }

    @Test
    public void anAudioPartPlaysPausesAndSeeks() throws IOException {
        List<SyncedEntity> messages = sendWithAttachment("Keep it", share("song.mp3", new byte[64]));
        Uri recording = part(messages.get(0), ContentType.Audio).getMessages().get(0).toUri();
        // The shadow player must know this Uri as a 10000 ms recording with no preparation delay
        // before the row hands it to a player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, recording), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        PlaybackController player = ((app.chat.compose.ComposeFragment) fragment(main, "ComposeFragment")).lsMediaPlayer;
        WaveBinding row = waveRow(main.getWindow().getDecorView());

        // The first tap on the row's button starts playback, and one second later the wave shows
        // progress.
        row.imageView.performClick();
        settle(1_000);
        assertTrue(player.isPlaying());
        assertTrue(row.waveView.getProgress() > 0);

        row.imageView.performClick();
        settle(100);
        assertTrue(!player.isPlaying());

        // A touch at the middle of the wave seeks to the middle of the recording.
        row.waveView.layout(0, 0, 200, 20);
        long now = SystemClock.uptimeMillis();
        row.waveView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        row.waveView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 10, 0));
        settle(100);
        assertEquals(5_000, player.player.getCurrentPosition());

        // Leaving the screen releases the player; the next play gets a new one.
        MediaPlayer released = player.player;
        mainController.pause().resume();
        settle(300);
        waveRow(main.getWindow().getDecorView()).imageView.performClick();
        settle(500);
        // A different MediaPlayer object shows the released one was not used again.
        assertNotSame(released, player.player);
        assertTrue(player.isPlaying());
    }

    @Test
    public void twoFilesOfOneKindCopiedAtOnceKeepTheirOwnCopies() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Uri first = (Uri) new UriAttachment(share("first.txt", "first".getBytes(StandardCharsets.UTF_8))).resolveFile(context, null);
        Uri second = (Uri) new UriAttachment(share("second.txt", "second".getBytes(StandardCharsets.UTF_8))).resolveFile(context, null);

        assertEquals("first", new String(Files.readAllBytes(new File(first.getPath()).toPath()), StandardCharsets.UTF_8));
        assertEquals("second", new String(Files.readAllBytes(new File(second.getPath()).toPath()), StandardCharsets.UTF_8));
    }

    // The chat the explore tab or a test opened.
    private static Activity chat;
    private static ActivityController<ComposeActivity> controller;

    private static Activity main;

    /** The program's start, then the chat tab's message with the file attached (its document picker), sent. */
    private static List<SyncedEntity> sendWithAttachment(String text, Uri file) {
        // Each call starts the program anew and replaces the static main.
        main = startTheProgram();
        View tab = fragment(main, "ComposeFragment").requireView();
        tab.findViewById(R.id.uploadFile).performClick();
        settle(300);
        new ShadowActivityResult(main).answer(new Intent().setData(file));
        ChatTest.send(main, text);
        return awaitMessages(2, true);
    }

    private static ActivityController<? extends Activity> mainController;

    /** The program's start (as ChatTest's), keeping the main screen's controller. */
    private static Activity startTheProgram() {
        Context context = RuntimeEnvironment.getApplication();
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // Follows up to three launches, the launcher screen and those it starts, and stops at
        // MainActivity. If no next screen is started within 15 s, next becomes null and the loop
        // ends with the last screen built.
        for (int i = 0; i < 3 && next != null; i++) {
            try {
                mainController = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            activity = mainController.get();
            if (activity.getClass().getSimpleName().equals("MainActivity")) {
                break;
            }
            long end = System.currentTimeMillis() + 15_000;
            // Waits up to 15 s of real time while settle advances the looper, until the current
            // screen starts the next one.
            while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
                settle(100);
            }
        }
        // Gives the main screen's startup work and its tabs time to settle before the test touches
        // them.
        settle(1_500);
        return activity;
    }

    private static Activity openedChat(Activity main, AiTool tool) {
        settle(500);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no chat was opened", next);
        assertEquals("com.galnobex.openai.chatgpt.feature.compose.ComposeActivity", next.getComponent().getClassName());
        // ID_FEATURE_EXTRA carries the tool's ordinal; a missing extra reads as -1, which matches
        // no ordinal.
        assertEquals(tool.ordinal(), next.getIntExtra("ID_FEATURE_EXTRA", -1));
        controller = Robolectric.buildActivity(ComposeActivity.class, next).setup();
        chat = controller.get();
        // On resume the chat cancels the calls in flight after 1 s of real time, while its first
        // message waits 1 s of the looper's clock, which settle() runs faster: let the second pass.
        try {
            Thread.sleep(1_500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return chat;
    }

    /** Runs the screen main started for a result: taps its button, waits for it to finish and hands its result back. */
    private static Activity runForResult(Activity main, Intent intent, Class<? extends Activity> screen, int button) {
        // The screen is built from the intent main started, so it sees the same data and extras.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(1_000);
        activity.findViewById(button).performClick();
        // Polls for up to 30 s of real time; if the screen has not finished by then, its current
        // result code is handed back anyway.
        long end = System.currentTimeMillis() + 30_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            settle(100);
        }
        // Delivers the screen's result code and data to main as the answer to that same intent.
        shadowOf(main).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return activity;
    }

    /** A red picture of 40 by 30 pixels, as PNG. */
    static byte[] png() {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A file of the app's cache as a content Uri of its FileProvider, as a picker hands it over. */
    static Uri share(String name, byte[] content) throws IOException {
        // A file with the same name overwrites the earlier one, since tests reuse names such as
        // notes.txt.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return uriOf(file);
    }

    static Uri uriOf(File file) {
        Context context = RuntimeEnvironment.getApplication();
        // FileProvider keeps its folders per authority for the process; each test has new folders.
        try {
            // sCache is FileProvider's private static map of path strategies; once it is cleared,
            // the next getUriForFile builds its strategy again.
            java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The authority is the package name followed by ".provider".
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    static Conversation part(SyncedEntity message, ContentType type) {
        for (Conversation part : message.getParts()) {
            if (part.getContentType() == type) {
                return part;
            }
        }
        // If no part has that type, the test fails with the message as ChatTest.describe renders
        // it.
        throw new AssertionError("no " + type + " part in " + describe(Collections.singletonList(message)));
    }

    /** The explore tab, shown. */
    static Fragment explore(Activity main) {
        ViewPager2 pager = find(main.getWindow().getDecorView(), ViewPager2.class).get(0);
        // Page 1 of the first ViewPager2 found is the explore tab; false skips the scroll
        // animation.
        pager.setCurrentItem(1, false);
        settle(1_500);
        return fragment(main, "ExploreFragment");
    }

    static Fragment fragment(Activity activity, String simpleName) {
        // Searches breadth-first through nested child fragment managers. Only a resumed fragment
        // counts, so a paused or stopped fragment with the same name is skipped.
        List<Fragment> pending = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        while (!pending.isEmpty()) {
            Fragment fragment = pending.remove(0);
            if (fragment.getClass().getSimpleName().equals(simpleName) && fragment.isResumed()) {
                return fragment;
            }
            pending.addAll(fragment.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + simpleName + " shown");
    }

    /** Taps the view that shows the text (or the nearest clickable view holding it). */
    static void click(Fragment fragment, int text) {
        String wanted = fragment.getString(text);
        for (TextView view : find(fragment.requireView(), TextView.class)) {
            // contentEquals compares characters only, so styled text still matches.
            if (wanted.contentEquals(view.getText())) {
                View target = view;
                // Walks up to the nearest ancestor with a click listener; if none has one, the
                // topmost view gets the click and does nothing.
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                settle(500);
                return;
            }
        }
        throw new AssertionError("nothing shows " + wanted);
    }

    static List<RecyclerView> partLists(View root) {
        List<RecyclerView> lists = new ArrayList<>();
        for (RecyclerView list : find(root, RecyclerView.class)) {
            if (list.getAdapter() instanceof PartsAdapter) {
                lists.add(list);
            }
        }
        return lists;
    }

    static WaveBinding waveRow(View root) {
        for (RecyclerView list : find(root, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                // Recording rows are recognised by their WaveBinding, in any list of the window.
                if (holder instanceof ItemViewHolder && ((ItemViewHolder) holder).binding instanceof WaveBinding) {
                    return (WaveBinding) ((ItemViewHolder) holder).binding;
                }
            }
        }
        // On failure, lists each RecyclerView as adapter(items/children height, shown), to show
        // which list held no recording row.
        StringBuilder lists = new StringBuilder();
        for (RecyclerView list : find(root, RecyclerView.class)) {
            lists.append(list.getAdapter() == null ? "null" : list.getAdapter().getClass().getSimpleName())
                    .append('(').append(list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()).append('/').append(list.getChildCount())
                    .append(' ').append(list.getHeight()).append(list.isShown() ? " shown" : "").append(") ");
        }
        throw new AssertionError("no recording is shown: " + lists);
    }

    /**
     * Searches depth-first, parent before children, and includes the root itself when it matches.
     */
    static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The activity's last started-for-result intent, and its answer. */
    static final class ShadowActivityResult {
        final Activity activity;
        final Intent intent;

        ShadowActivityResult(Activity activity) {
            this.activity = activity;
            // Takes the started-for-result intent off the shadow's queue, so a second
            // ShadowActivityResult on the same activity sees the next one.
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull("nothing was started for a result", started);
            this.intent = started.intent;
        }

        void answer(Intent data) {
            // Always answers RESULT_OK to the intent taken in the constructor.
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, data);
            settle(500);
        }
    }
}
