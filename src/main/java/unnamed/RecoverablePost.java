package unnamed;

import java.util.List;
import java.util.Set;

public final class RecoverablePost {
    public final PostTarget target;
    public final String subject;
    public final String body;
    public final List<StagedAttachment> attachments;
    public final boolean editing;
    public final String topicTitle;
    public final Set<String> deletedAttachmentNames;
    public final boolean sendsTextAsImage;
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

    public /* synthetic */ RecoverablePost(PostTarget target, String str, String str2, List list, boolean z, String str3, Set set, boolean z2, String str4, boolean z3, int i, sz5 marker) {
        this(target, str, str2, (i & 8) != 0 ? lw3.J() : list, (i & 16) != 0 ? false : z, (i & 32) != 0 ? "" : str3, (i & 64) != 0 ? obl.k() : set, (i & 128) != 0 ? false : z2, (i & 256) != 0 ? null : str4, (i & 512) != 0 ? false : z3);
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

    public final boolean isEditing() {
        return this.editing;
    }

    /** Whether this draft edits a published post rather than writing a new one. */
    public final boolean isEditingExisting() {
        return this.editing;
    }

    /** The text a recovery prompt shows for this draft: the body, or the subject when it is blank. */
    public final String getPreviewText() {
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

    public final RecoverablePost copy(PostTarget target, String subject, String body, List<StagedAttachment> attachments, boolean editing, String topicTitle, Set<String> deletedAttachmentNames, boolean sendsTextAsImage, String draftId, boolean opensPublishedTopic) {
        return new RecoverablePost(target, subject, body, attachments, editing, topicTitle, deletedAttachmentNames, sendsTextAsImage, draftId, opensPublishedTopic);
    }

    public static /* synthetic */ RecoverablePost copy$default(RecoverablePost recoverablePost, PostTarget target, String str, String str2, List list, boolean z, String str3, Set set, boolean z2, String str4, boolean z3, int i, Object obj) {
        if ((i & 1) != 0) {
            target = recoverablePost.target;
        }
        if ((i & 2) != 0) {
            str = recoverablePost.subject;
        }
        if ((i & 4) != 0) {
            str2 = recoverablePost.body;
        }
        if ((i & 8) != 0) {
            list = recoverablePost.attachments;
        }
        if ((i & 16) != 0) {
            z = recoverablePost.editing;
        }
        if ((i & 32) != 0) {
            str3 = recoverablePost.topicTitle;
        }
        if ((i & 64) != 0) {
            set = recoverablePost.deletedAttachmentNames;
        }
        if ((i & 128) != 0) {
            z2 = recoverablePost.sendsTextAsImage;
        }
        if ((i & 256) != 0) {
            str4 = recoverablePost.draftId;
        }
        if ((i & 512) != 0) {
            z3 = recoverablePost.opensPublishedTopic;
        }
        String str5 = str4;
        boolean z4 = z3;
        boolean z5 = z2;
        Set set2 = set;
        boolean z6 = z;
        String str6 = str3;
        List list2 = list;
        String str7 = str2;
        return recoverablePost.copy(target, str, str7, list2, z6, str6, set2, z5, str5, z4);
    }

    @Override
    public String toString() {
        return "RecoverablePost(target=" + this.target + ", subject=" + this.subject + ", body=" + this.body + ", attachments=" + this.attachments + ", editing=" + this.editing + ", topicTitle=" + this.topicTitle + ", deletedAttachmentNames=" + this.deletedAttachmentNames + ", sendsTextAsImage=" + this.sendsTextAsImage + ", draftId=" + this.draftId + ", opensPublishedTopic=" + this.opensPublishedTopic + ")";
    }

    @Override
    public int hashCode() {
        int iHashCode = ((((((((((this.target.hashCode() * 31) + this.subject.hashCode()) * 31) + this.body.hashCode()) * 31) + this.attachments.hashCode()) * 31) + Boolean.hashCode(this.editing)) * 31) + this.topicTitle.hashCode()) * 31;
        Set<String> set = this.deletedAttachmentNames;
        int iHashCode2 = (((iHashCode + set.hashCode()) * 31) + Boolean.hashCode(this.sendsTextAsImage)) * 31;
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
        return dyb.g(this.target, recoverablePost.target) && dyb.g(this.subject, recoverablePost.subject) && dyb.g(this.body, recoverablePost.body) && dyb.g(this.attachments, recoverablePost.attachments) && this.editing == recoverablePost.editing && dyb.g(this.topicTitle, recoverablePost.topicTitle) && dyb.g(this.deletedAttachmentNames, recoverablePost.deletedAttachmentNames) && this.sendsTextAsImage == recoverablePost.sendsTextAsImage && dyb.g(this.draftId, recoverablePost.draftId) && this.opensPublishedTopic == recoverablePost.opensPublishedTopic;
    }
}
