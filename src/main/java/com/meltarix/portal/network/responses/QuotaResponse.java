/*
 * Holds an account's quota as nested, read-only parts. The send limit sits under send. The
 * mailbox's mail count and byte size, each as current and maximum, sit under mailBox. No setters
 * or constructors exist, so only the converter that reads the answer fills the fields.
 */
package com.meltarix.portal.network.responses;

/**
 * Send and mailbox quota of an account, as the account info service answers it.
 */
public class QuotaResponse {

    /**
     * Stays null unless the answer fills it, so a caller must check before reading the parts
     * inside.
     */
    private Send send;
    private MailBox mailBox;

    public Send getSend() {
        return send;
    }

    public MailBox getMailBox() {
        return mailBox;
    }

    public static class Send {

        /**
         * Largest mail the account may send, in bytes.
         */
        private long maxMailSizeBytes;

        public long getMaxMailSizeBytes() {
            return maxMailSizeBytes;
        }
    }

    public static class MailBox {

        private Mail mail;
        private Size size;

        public Mail getMail() {
            return mail;
        }

        public Size getSize() {
            return size;
        }
    }

    public static class Mail {

        /**
         * Mails now in the mailbox against the allowed maximum; for example, 900 of 1000 leaves
         * room for 100 more.
         */
        private long currentMailCount;
        private long maxMailCount;

        public long getCurrentMailCount() {
            return currentMailCount;
        }

        public long getMaxMailCount() {
            return maxMailCount;
        }
    }

    public static class Size {

        /**
         * Used against allowed mailbox size in bytes; for example, 400 of 1000 leaves 1000 - 400 =
         * 600 bytes free.
         */
        private long currentSizeBytes;
        private long maxSizeBytes;

        public long getCurrentSizeBytes() {
            return currentSizeBytes;
        }

        public long getMaxSizeBytes() {
            return maxSizeBytes;
        }
    }
}
