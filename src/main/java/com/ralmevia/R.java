package com.ralmevia;

public final class R {
}
