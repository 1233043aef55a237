/*
 * Immutable holder for five upload parameters (s3key, acl, signature, policy, awsKey). The
 * constructor takes them in that order and the getters return them unchanged.
 */
package com.telmeno.naosdk.api;

public final class UploadInfo {
    final String s3key;
    final String acl;
    final String signature;
    final String policy;
    final String awsKey;

    public UploadInfo(final String s3key, final String acl, final String signature,
        final String policy, final String awsKey) {
        this.s3key = s3key;
        this.acl = acl;
        this.signature = signature;
        this.policy = policy;
        this.awsKey = awsKey;
    }

    public String getAcl() {
        return this.acl;
    }

    public String getAwsKey() {
        return this.awsKey;
    }

    public String getPolicy() {
        return this.policy;
    }

    public String getS3key() {
        return this.s3key;
    }

    public String getSignature() {
        return this.signature;
    }

    @Override
    public String toString() {
        // Every field is included in full, signature and policy too, so logging an instance writes
        // them verbatim.
        return "UploadInfo{" + "s3key=" + this.s3key + ',' +
                "acl=" + this.acl + ',' +
                "signature=" + this.signature + ',' +
                "policy=" + this.policy + ',' +
                "awsKey=" + this.awsKey + '}';
    }
}
