/*
 * Plain stand-in for the QQ sign-in SDK's error type (a sign-in service, not rebuilt here).
 */
package com.tencent.tauth;

/**
 * Carries no error code or message, unlike the QQ SDK's UiError.
 */
public class UiError {
}
