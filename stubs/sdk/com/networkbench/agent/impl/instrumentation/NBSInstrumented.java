package com.networkbench.agent.impl.instrumentation;

/**
 * Stand-in for the NetworkBench (Tingyun) APM marker annotation of instrumented classes.
 */
public @interface NBSInstrumented {
}
