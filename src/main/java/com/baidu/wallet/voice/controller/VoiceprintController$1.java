/*
 * Empty public class that declares no fields or methods.
 */
package com.baidu.wallet.voice.controller;

public class VoiceprintController$1 {
}
