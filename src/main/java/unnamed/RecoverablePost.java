/*
 * Holds a snapshot of a post being written so it can be restored later. Every field is final and
 * set once by the constructor, and equals and hashCode cover all ten fields. The synthetic
 * constructor supplies defaults for the optional trailing fields, copy builds a new snapshot with
 * changed values, and copy$default keeps the current value of each field whose mask bit is set.
 * draftId is the one field that hashCode handles as possibly null.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class RecoverablePost {
    public final PostTarget target;
    public final String subject;
    /**
     * Body text; getPreviewText shows it unless it is blank after String.trim.
     */
    public final String body;
    /**
     * Stored as the passed list itself, so later changes to that list show through here.
     */
    public final List<StagedAttachment> attachments;
    public final boolean editing;
    public final String topicTitle;
    /**
     * Takes the obl.k() default when bit 64 of the synthetic constructor's mask is set.
     */
    public final Set<String> deletedAttachmentNames;
    public final boolean sendsTextAsImage;
    /**
     * Optional; null by default, and counted as 0 by hashCode.
     */
    public final String draftId;
    public final boolean opensPublishedTopic;
    public static final int VERSION = 8;

    public RecoverablePost(PostTarget target, String subject, String body, List<StagedAttachment> attachments, boolean editing, String topicTitle, Set<String> deletedAttachmentNames, boolean sendsTextAsImage, String draftId, boolean opensPublishedTopic) {
        this.target = target;
        this.subject = subject;
        this.body = body;
        this.attachments = attachments;
        this.editing = editing;
        this.topicTitle = topicTitle;
        this.deletedAttachmentNames = deletedAttachmentNames;
        this.sendsTextAsImage = sendsTextAsImage;
        this.draftId = draftId;
        this.opensPublishedTopic = opensPublishedTopic;
    }

    /**
     * Bits 8 through 512 select defaults, one bit per parameter in order from attachments to
     * opensPublishedTopic: lw3.J(), false, "", obl.k(), false, null, false. target, subject and
     * body have no default and always come from the arguments.
     */
    public /* synthetic */ RecoverablePost(PostTarget target, String subject, String body, List attachments, boolean editing, String topicTitle, Set deletedAttachmentNames, boolean sendsTextAsImage, String draftId, boolean opensPublishedTopic, int mask, sz5 marker) {
        this(target, subject, body, (mask & 8) != 0 ? lw3.J() : attachments, (mask & 16) != 0 ? false : editing, (mask & 32) != 0 ? "" : topicTitle, (mask & 64) != 0 ? obl.k() : deletedAttachmentNames, (mask & 128) != 0 ? false : sendsTextAsImage, (mask & 256) != 0 ? null : draftId, (mask & 512) != 0 ? false : opensPublishedTopic);
    }

    public final PostTarget getTarget() {
        return this.target;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getBody() {
        return this.body;
    }

    public final List<StagedAttachment> getAttachments() {
        return this.attachments;
    }

    /**
     * isEditing and isEditingExisting both read the same editing field.
     */
    public final boolean isEditing() {
        return this.editing;
    }

    /** Whether this draft edits a published post rather than writing a new one. */
    public final boolean isEditingExisting() {
        return this.editing;
    }

    /** The text a recovery prompt shows for this draft: the body, or the subject when it is blank. */
    public final String getPreviewText() {
        // String.trim makes a whitespace-only body count as blank, so body "  " with subject "Hi"
        // previews "Hi"; the subject is returned even when it is itself empty.
        return this.body.trim().isEmpty() ? this.subject : this.body;
    }

    public final String getTopicTitle() {
        return this.topicTitle;
    }

    public final Set<String> getDeletedAttachmentNames() {
        return this.deletedAttachmentNames;
    }

    public final boolean isSendsTextAsImage() {
        return this.sendsTextAsImage;
    }

    public final String getDraftId() {
        return this.draftId;
    }

    public final boolean isOpensPublishedTopic() {
        return this.opensPublishedTopic;
    }

    /**
     * componentN returns the Nth constructor argument, so component10 is opensPublishedTopic.
     */
    public final PostTarget component1() {
        return this.target;
    }

    public final boolean component10() {
        return this.opensPublishedTopic;
    }

    public final String component2() {
        return this.subject;
    }

    public final String component3() {
        return this.body;
    }

    public final List<StagedAttachment> component4() {
        return this.attachments;
    }

    public final boolean component5() {
        return this.editing;
    }

    public final String component6() {
        return this.topicTitle;
    }

    public final Set<String> component7() {
        return this.deletedAttachmentNames;
    }

    public final boolean component8() {
        return this.sendsTextAsImage;
    }

    public final String component9() {
        return this.draftId;
    }

    /**
     * The arguments go straight into a new instance, so lists and sets are shared with the caller
     * rather than copied.
     */
    public final RecoverablePost copy(PostTarget target, String subject, String body, List<StagedAttachment> attachments, boolean editing, String topicTitle, Set<String> deletedAttachmentNames, boolean sendsTextAsImage, String draftId, boolean opensPublishedTopic) {
        return new RecoverablePost(target, subject, body, attachments, editing, topicTitle, deletedAttachmentNames, sendsTextAsImage, draftId, opensPublishedTopic);
    }

    public static /* synthetic */ RecoverablePost copy$default(RecoverablePost recoverablePost, PostTarget target, String subject, String body, List attachments, boolean editing, String topicTitle, Set deletedAttachmentNames, boolean sendsTextAsImage, String draftId, boolean opensPublishedTopic, int mask, Object marker) {
        // Here a set bit keeps this object's value, the reverse of the synthetic constructor's
        // mask, where a set bit takes a default; with every bit set except 4, only the body
        // changes.
        if ((mask & 1) != 0) {
            target = recoverablePost.target;
        }
        if ((mask & 2) != 0) {
            subject = recoverablePost.subject;
        }
        if ((mask & 4) != 0) {
            body = recoverablePost.body;
        }
        if ((mask & 8) != 0) {
            attachments = recoverablePost.attachments;
        }
        if ((mask & 16) != 0) {
            editing = recoverablePost.editing;
        }
        if ((mask & 32) != 0) {
            topicTitle = recoverablePost.topicTitle;
        }
        if ((mask & 64) != 0) {
            deletedAttachmentNames = recoverablePost.deletedAttachmentNames;
        }
        if ((mask & 128) != 0) {
            sendsTextAsImage = recoverablePost.sendsTextAsImage;
        }
        if ((mask & 256) != 0) {
            draftId = recoverablePost.draftId;
        }
        if ((mask & 512) != 0) {
            opensPublishedTopic = recoverablePost.opensPublishedTopic;
        }
        return recoverablePost.copy(target, subject, body, attachments, editing, topicTitle, deletedAttachmentNames, sendsTextAsImage, draftId, opensPublishedTopic);
    }

    @Override
    public String toString() {
        // Prints every field, including the subject and body.
        return "RecoverablePost(target=" + this.target + ", subject=" + this.subject + ", body=" + this.body + ", attachments=" + this.attachments + ", editing=" + this.editing + ", topicTitle=" + this.topicTitle + ", deletedAttachmentNames=" + this.deletedAttachmentNames + ", sendsTextAsImage=" + this.sendsTextAsImage + ", draftId=" + this.draftId + ", opensPublishedTopic=" + this.opensPublishedTopic + ")";
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the fields in constructor order; a null draftId adds 0, while
        // a null in any other field would throw.
        int iHashCode = ((((((((((this.target.hashCode() * 31) + this.subject.hashCode()) * 31) + this.body.hashCode()) * 31) + this.attachments.hashCode()) * 31) + Boolean.hashCode(this.editing)) * 31) + this.topicTitle.hashCode()) * 31;
        int iHashCode2 = (((iHashCode + this.deletedAttachmentNames.hashCode()) * 31) + Boolean.hashCode(this.sendsTextAsImage)) * 31;
        String str = this.draftId;
        return ((iHashCode2 + (str == null ? 0 : str.hashCode())) * 31) + Boolean.hashCode(this.opensPublishedTopic);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecoverablePost)) {
            return false;
        }
        RecoverablePost recoverablePost = (RecoverablePost) other;
        // Booleans are compared with == and the other fields through dyb.g, in constructor order;
        // && returns false at the first mismatch.
        return dyb.g(this.target, recoverablePost.target) && dyb.g(this.subject, recoverablePost.subject) && dyb.g(this.body, recoverablePost.body) && dyb.g(this.attachments, recoverablePost.attachments) && this.editing == recoverablePost.editing && dyb.g(this.topicTitle, recoverablePost.topicTitle) && dyb.g(this.deletedAttachmentNames, recoverablePost.deletedAttachmentNames) && this.sendsTextAsImage == recoverablePost.sendsTextAsImage && dyb.g(this.draftId, recoverablePost.draftId) && this.opensPublishedTopic == recoverablePost.opensPublishedTopic;
    }
}
