/*
 * Splits a compact JWT into header, payload and signature, Base64-decodes the first two and hands
 * them to java-jwt's JWTParser. Every DecodedJWT getter is then served from the parsed Header or
 * Payload, or from the raw parts. All the work happens in the constructor, so a malformed token
 * fails right there with JWTDecodeException. The signature is kept as text and is never checked.
 */
package com.dalnovo.Sharka.util;

import com.auth0.jwt.exceptions.JWTDecodeException;
import com.auth0.jwt.impl.JWTParser;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.auth0.jwt.interfaces.Header;
import com.auth0.jwt.interfaces.Payload;

import org.apache.commons.codec.binary.Base64;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A decoded (not verified) JSON Web Token: the three dot-separated parts, with the header and
 * payload read by the given parser. java-jwt's own decoder class is not public.
 */
public class JWTDecoder implements DecodedJWT, Serializable {

    private static final long serialVersionUID = 1L;

    private final String[] parts;
    private final Header header;
    private final Payload payload;

    public JWTDecoder(JWTParser converter, String jwt) throws JWTDecodeException {
        if (jwt == null) {
            throw new JWTDecodeException("The token is null.");
        }
        // The limit -1 keeps trailing empty strings, so "h.p." yields three parts with an empty
        // signature instead of two, and it passes the count check.
        parts = jwt.split("\\.", -1);
        if (parts.length != 3) {
            throw new JWTDecodeException("The token was expected to have 3 parts, but got " + parts.length + ".");
        }
        // The header is parsed before the payload, and a parse error from either one propagates
        // out of the constructor.
        header = converter.parseHeader(decodePart(parts[0]));
        payload = converter.parsePayload(decodePart(parts[1]));
    }

    private static String decodePart(String part) {
        // Commons Codec accepts both the URL-safe and the standard Base64 alphabet and decodes
        // input without padding, which JWT parts leave off.
        return new String(Base64.decodeBase64(part), StandardCharsets.UTF_8);
    }

    @Override
    public String getAlgorithm() {
        return header.getAlgorithm();
    }

    @Override
    public String getType() {
        return header.getType();
    }

    @Override
    public String getContentType() {
        return header.getContentType();
    }

    @Override
    public String getKeyId() {
        return header.getKeyId();
    }

    @Override
    public Claim getHeaderClaim(String name) {
        return header.getHeaderClaim(name);
    }

    @Override
    public String getIssuer() {
        return payload.getIssuer();
    }

    @Override
    public String getSubject() {
        return payload.getSubject();
    }

    @Override
    public List<String> getAudience() {
        return payload.getAudience();
    }

    @Override
    public Date getExpiresAt() {
        return payload.getExpiresAt();
    }

    @Override
    public Date getNotBefore() {
        return payload.getNotBefore();
    }

    @Override
    public Date getIssuedAt() {
        return payload.getIssuedAt();
    }

    @Override
    public String getId() {
        return payload.getId();
    }

    @Override
    public Claim getClaim(String name) {
        return payload.getClaim(name);
    }

    @Override
    public Map<String, Claim> getClaims() {
        return payload.getClaims();
    }

    @Override
    public String getHeader() {
        // Returns the still-encoded part, not the decoded JSON; the same holds for the payload and
        // signature getters.
        return parts[0];
    }

    @Override
    public String getPayload() {
        return parts[1];
    }

    @Override
    public String getSignature() {
        return parts[2];
    }

    @Override
    public String getToken() {
        // Rebuilds the token from its three parts, which gives back the input string because the
        // split kept every segment.
        return String.format("%s.%s.%s", parts[0], parts[1], parts[2]);
    }
}
