/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn15.
 */
package com.priretra.demegrepair

class priretra_15 : priretra_4()
