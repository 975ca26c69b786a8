// Stand-in for an obfuscated Gson type (com.a.a.w) that RecipeSaveHandler constructs and never uses.
package com.a.a;

public class w {
}
