package com.bravevio;

public final class R {
}
