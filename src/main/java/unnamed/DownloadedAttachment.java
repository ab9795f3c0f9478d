/*
 * Holds a downloaded file and its MIME type, and turns them into Android intents or a text
 * preview. createIntent exposes the file through a FileProvider content URI and wraps a view or
 * send intent in a chooser. readText decodes small text-like files strictly and returns null
 * instead of throwing. The other members give value semantics over the two fields.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Locale;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DownloadedAttachment {
   public static final int PREVIEW_LIMIT = 8;
   public final File file;
   public final String mime;

   public DownloadedAttachment(File file, String mime) {
      this.file = file;
      this.mime = mime;
   }

   /**
    * Each set bit in mask keeps the existing field: bit 1 keeps file and bit 2 keeps mime. For
    * example, mask 2 yields a copy with the new file and the old mime. marker is not read.
    */
   public static DownloadedAttachment copy$default(DownloadedAttachment attachment, File file, String mime, int mask, Object marker) {
      if ((mask & 1) != 0) {
         file = attachment.file;
      }

      if ((mask & 2) != 0) {
         mime = attachment.mime;
      }

      return attachment.copy(file, mime);
   }

   public final File component1() {
      return this.file;
   }

   public final String component2() {
      return this.mime;
   }

   public final DownloadedAttachment copy(File file, String mime) {
      return new DownloadedAttachment(file, mime);
   }

   public final File getFile() {
      return this.file;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DownloadedAttachment)) {
         return false;
      } else {
         DownloadedAttachment attachment = (DownloadedAttachment)other;
         if (!Intrinsics.areEqual(this.file, attachment.file)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.mime, attachment.mime);
         }
      }
   }

   public final String getMime() {
      return this.mime;
   }

   /** The preview's open (chooser false) or share (chooser true) intent. */
   public final Intent createOpenIntent(Context context, boolean chooser) {
      return createIntent(context, chooser);
   }

   public final String readTextContent() {
      return readText();
   }

   public final String getContentType() {
      return this.mime;
   }

   public final Intent createIntent(Context context, boolean share) {
      // The authority is the package name plus ".attachments". getUriForFile throws
      // IllegalArgumentException when no FileProvider with that authority covers the file's
      // directory.
      Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".attachments", this.file);
      Intent intent;
      if (share) {
         intent = new Intent("android.intent.action.SEND").setType(this.mime).putExtra("android.intent.extra.STREAM", uri);
      } else {
         intent = new Intent("android.intent.action.VIEW").setDataAndType(uri, this.mime);
      }
      // For SEND the URI sits only in an extra, and the read grant applies to data and ClipData
      // URIs, so the ClipData carries the grant in both modes.
      intent.setClipData(ClipData.newRawUri(this.file.getName(), uri));
      // grant read access to the content URI
      intent.addFlags(1);
      // share also picks which of two chooser titles is used; callers receive the chooser wrapper,
      // not the inner intent.
      Intent chooser = Intent.createChooser(intent,
              share ? "\u5206\u4eab\u6216\u4fdd\u5b58\u6587\u4ef6" : "\u7528\u5176\u4ed6 App \u6253\u5f00");
      return chooser;
   }

   // returns the file's text for small text files, or null when it is too large, not text or not decodable
   public final String readText() {
      long length = this.file.length();
      String text = null;
      Object result = null;
      // 1048576 bytes is 1 MiB; larger files are never read and give null.
      if (length <= 1048576L) {
         Set textExtensions = SetsKt.setOf(new String[]{"txt", "md", "markdown", "json", "csv", "log"});
         // Lowercasing with Locale.ROOT lets "NOTES.MD" match without depending on the locale. The
         // MIME prefix test is case-sensitive, and the file passes if either check succeeds.
         String extension = FilesKt.getExtension(this.file).toLowerCase(Locale.ROOT);
         if (textExtensions.contains(extension) || StringsKt.startsWith(this.mime, "text/", false)) {
            byte[] bytes = FilesKt.readBytes(this.file);
            Charset charset;
            // a UTF-16 byte order mark in either byte order selects UTF-16
            if (bytes.length >= 2) {
               byte first = bytes[0];
               // The pairs -1, -2 and -2, -1 are the bytes 0xFF 0xFE and 0xFE 0xFF; the UTF-16
               // decoder reads that mark to choose the byte order.
               if (first == -1 && bytes[1] == -2 || first == -2 && bytes[1] == -1) {
                  charset = Charsets.UTF_16;
               } else {
                  charset = Charsets.UTF_8;
               }
            } else {
               charset = Charsets.UTF_8;
            }
            Object decoded;
            try {
               CharsetDecoder decoder = charset.newDecoder();
               // REPORT makes malformed or unmappable bytes throw instead of becoming replacement
               // characters, so for example a binary file named .txt ends up as null.
               CodingErrorAction action = CodingErrorAction.REPORT;
               String content = decoder.onMalformedInput(action).onUnmappableCharacter(action)
                       .decode(ByteBuffer.wrap(bytes)).toString();
               // Strips a leading U+FEFF, such as the one a UTF-8 file leaves when it begins with
               // a byte order mark.
               decoded = Outcome.of(StringsKt.removePrefix(content, "\ufeff"));
            } catch (Throwable e) {
               decoded = Outcome.of(ResultKt.createFailure(e));
            }
            // On failure result stays null, so the method returns null.
            if (!Outcome.isFailure(decoded)) {
               result = decoded;
            }
            text = (String) result;
         }
      }
      return text;
   }

   @Override
   public int hashCode() {
      int result = this.file.hashCode();
      result = result * 31 + this.mime.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "DownloadedAttachment(file=" + this.file + ", mime=" + this.mime + ")";
   }
}
