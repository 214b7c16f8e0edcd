// Stand-in for the Hyphenate chat SDK 3.x: base of the message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
